/*
 * Shows the colours in COLORS as square swatches. Each holder is a bare View 64 dp on a side.
 * Binding paints it with the colour at its position and gives it a click handler that passes that
 * colour to the listener set through setPatternListener.
 */
package dallavan.com.photoeditor.adapter.option;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

// The square's background colours (background category 0): a tap hands the colour to the listener
public class PatternAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA};
    private final Context context;
    private PatternClickListener listener;

    public PatternAdapter(Context context) {
        this.context = context;
    }

    public PatternAdapter setPatternListener(PatternClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This is 64 dp in pixels; at density 2.0 it is 128.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        View swatch = new View(context);
        swatch.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        // ViewHolder is abstract, so an empty anonymous subclass wraps the swatch.
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        holder.itemView.setBackgroundColor(COLORS[position]);
        // The handler is set on every bind because a recycled swatch may now show another
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still gets the tap;
                // with none, the tap does nothing.
                if (listener != null) {
                    listener.onColorClick(COLORS[position]);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    public interface PatternClickListener {
        void onColorClick(int color);
    }
}
