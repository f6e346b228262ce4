package dallavan.com.lib_filter.filter.gpu;

import android.content.Context;

import java.io.IOException;

// The pictures the Overlay screen lays over the photo: group 5 the textures (assets overlay/texture),
// group 6 the noise (assets overlay/noise); each is its own icon.
public class GPUFilterManager extends ResManager {

    public GPUFilterManager(Context context, int group) {
        // Any group other than 5 reads the noise folder.
        String folder = group == 5 ? "overlay/texture" : "overlay/noise";
        try {
            // Items follow the asset listing order, and the file name doubles as the item name.
            for (String file : context.getAssets().list(folder)) {
                String path = folder + "/" + file;
                items.add(new GPUFilterRes(context, file, path, FilterType.BLEND_NORMAL, path));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
