/*
 * Lists splash effect thumbnails. The selected row swaps its thumbnail for a pressed image and
 * shows a style button that cycles through three shape styles. Tapping a thumbnail records the new
 * selected index and reports the old and new indices. Tapping the style button advances the style
 * shared by all rows and reports the resulting ShapeStyle, and tapping the change button reports
 * the row's position. All three go through one optional OnSplashListener, and since the adapter
 * does not notify itself after taps, the pressed look moves only when rows are rebound.
 */
package dallavan.com.photoeditor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import dallavan.com.photoeditor.custom.view.splash.SplashShapeView;
import dallavan.com.photoeditor.util.ImageOptions;
import dallavan.com.photoeditor.util.Logger;

import com.dawn.auroral.effect.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.SplashViewHolder> {

    public interface OnSplashListener {
        void onSplashSelected(int oldIndex, int newIndex);
        /**
         * Receives B_W, MOSAIC or POLKA_DOT according to the current style index.
         */
        void onShapeStyleChanged(SplashShapeView.ShapeStyle style);
        /**
         * Reports the position of the row whose change button was tapped.
         */
        void onChangeClick(int index);
    }

    // Instance
    private Context context;
    private ArrayList<String> items = new ArrayList<String>();
    private OnSplashListener listener = null;
    /**
     * Current style index, kept in 1..3 by the style click handler and read by applyShapeStyle.
     */
    private int styleIndex = 1;
    /**
     * Null until applyShapeStyle first runs, which happens when the selected row is bound or when
     * the style button is tapped.
     */
    private SplashShapeView.ShapeStyle shapeStyle;
    /**
     * Defaults to 0, so the first row is shown as selected before any tap.
     */
    private int selectedIndex;

    public SplashAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    public SplashAdapter setOnSplashListener(OnSplashListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public SplashViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_splash, parent, false);
        return new SplashViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final SplashViewHolder holder, final int position) {
        // Loaded with the shared loader options; unselected rows load the same path again below
        // without those options.
        ImageLoader.getInstance().displayImage("assets://" + items.get(position), holder.splashImage, ImageOptions.createLoaderOptions());
        holder.splashImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other handlers, this one changes the selected index only when a
                // listener is set.
                if (listener != null) {
                    final int oldIndex = selectedIndex;
                    selectedIndex = position;
                    listener.onSplashSelected(oldIndex, position);

                }
            }
        });
        holder.styleImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps 3 back to 0 before incrementing, so the sequence is 1, 2, 3, 1, and the
                // value after the increment is always 1, 2 or 3.
                if (styleIndex == 3) {
                    styleIndex = 0;
                }
                styleIndex++;
                // Updates this row's style icon and shapeStyle before the listener reads
                // shapeStyle, so the listener never receives null here.
                applyShapeStyle(holder);
                if (listener != null) listener.onShapeStyleChanged(shapeStyle);
            }
        });
        holder.changeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener !=null) listener.onChangeClick(position);
            }
        });

        if (position == selectedIndex){
            applyShapeStyle(holder);
            holder.styleContainer.setVisibility(View.VISIBLE);
            Logger.log("mSelectImgSplash ","111111 "+selectedIndex +"_"+position);
            ImageLoader.getInstance().displayImage("drawable://" + R.drawable.img_splash_press, holder.splashPressImage);
            holder.splashImage.setVisibility(View.INVISIBLE);
            holder.splashPressImage.setVisibility(View.VISIBLE);
        } else {
            holder.styleContainer.setVisibility(View.GONE);
            Logger.log("mSelectImgSplash ","22222 "+selectedIndex +"_"+position);
            ImageLoader.getInstance().displayImage("assets://" + items.get(position), holder.splashImage);
            holder.splashImage.setVisibility(View.VISIBLE);
            holder.splashPressImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Maps the style index to a ShapeStyle and its matching icon; any other index leaves both
     * unchanged.
     */
    private void applyShapeStyle(SplashViewHolder holder) {
        if (styleIndex == 1){
            shapeStyle = SplashShapeView.ShapeStyle.B_W;
            holder.styleImage.setImageResource(com.dawn.auroral.effect.R.drawable.img_splash_style_1);
        } else if (styleIndex == 2){
            shapeStyle = SplashShapeView.ShapeStyle.MOSAIC;
            holder.styleImage.setImageResource(com.dawn.auroral.effect.R.drawable.img_splash_style_2);
        } else if (styleIndex == 3){
            shapeStyle = SplashShapeView.ShapeStyle.POLKA_DOT;
            holder.styleImage.setImageResource(com.dawn.auroral.effect.R.drawable.img_splash_style_3);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    //ViewHolder
    public class SplashViewHolder extends RecyclerView.ViewHolder {

        private ImageView splashImage;
        private ImageView splashPressImage;
        private ImageView styleImage;
        private ImageView changeImage;
        private LinearLayout styleContainer;

        public SplashViewHolder(View itemView) {
            super(itemView);
            splashImage = (ImageView) itemView.findViewById(com.dawn.auroral.effect.R.id.img_splash);
            splashPressImage = (ImageView) itemView.findViewById(com.dawn.auroral.effect.R.id.img_splash_press);
            styleImage = (ImageView) itemView.findViewById(com.dawn.auroral.effect.R.id.img_stype);
            changeImage = (ImageView) itemView.findViewById(com.dawn.auroral.effect.R.id.img_change);
            styleContainer = (LinearLayout) itemView.findViewById(com.dawn.auroral.effect.R.id.container_stype);
        }
    }
}
