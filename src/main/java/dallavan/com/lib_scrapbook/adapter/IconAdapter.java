/*
 * Supplies icon views to an AdapterView from a list of asset paths, loading each image through the
 * shared ImageLoader. Tapping an icon passes its raw path to the listener. A new row is inflated
 * on every getView call, and the view passed in is not reused.
 */
package dallavan.com.lib_scrapbook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import dallavan.com.lib_scrapbook.R;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class IconAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<String> icons = new ArrayList<>();
    /**
     * Overwritten on each getView call, so it only ever refers to the most recently built row.
     */
    private ImageView iconView;
    private OnIconClickListener listener;

    public IconAdapter(Context context, ArrayList<String> icons) {
        this.context = context;
        this.icons = icons;
    }

    public IconAdapter setListener(OnIconClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getCount() {
        return icons.size();
    }

    @Override
    public Object getItem(int position) {
        return icons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id of 0.
        return 0;
    }

    public interface OnIconClickListener {
        void onIconClick(String iconPath);
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the row's layout parameters come from whatever AdapterView
        // adds it.
        View convertView = layoutInflater.inflate(R.layout.icon_item, null);
        iconView = (ImageView) convertView.findViewById(R.id.img_icon);
        // Captured as a final local so the click listener reports this row's path even though the
        // iconView field is later replaced.
        final String path = icons.get(position);
        ImageLoader.getInstance().displayImage("assets://" + icons.get(position), iconView);

        iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener){
                    listener.onIconClick(path);
                }
            }
        });
        return convertView;
    }
}
