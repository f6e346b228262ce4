/*
 * Wires nine buttons to the StickerMenuListener given at creation. The opacity button, the two
 * rotate buttons, the four direction buttons and the two zoom buttons each call one listener
 * method and do nothing else.
 */
package dallavan.com.photoeditor.fragment.sticker;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dawn.auroral.effect.R;

// The selected sticker's menu: opacity, rotate right and left by 2 degrees, move 5 px up, down, left and
// right, zoom in and out
public class TextStyleFragment extends Fragment implements View.OnClickListener {
    /**
     * Each id here is looked up and given this fragment as click listener. An id absent from the
     * layout makes findViewById return null, and the loop then throws.
     */
    private static final int[] BUTTONS = {R.id.btn_sticker_opacity, R.id.btn_sticker_rotate_right,
            R.id.btn_sticker_rotate_left, R.id.btn_sticker_up, R.id.btn_sticker_down, R.id.btn_sticker_left,
            R.id.btn_sticker_right, R.id.btn_sticker_zoom_in, R.id.btn_sticker_zoom_out};
    private StickerMenuListener listener;

    /**
     * Besides opacity, rotation and zoom, the interface carries four onShadow methods, and the
     * direction buttons are routed to them.
     */
    public interface StickerMenuListener {
        void onOpacityClick();

        void onRotateRight();

        void onRotateLeft();

        void onShadowUp();

        void onShadowDown();

        void onShadowLeft();

        void onShadowRight();

        void onZoomIn();

        void onZoomOut();
    }

    /**
     * The listener is kept in a field, not in the arguments.
     */
    public static TextStyleFragment newInstance(Bundle arguments, StickerMenuListener listener) {
        TextStyleFragment fragment = new TextStyleFragment();
        fragment.listener = listener;
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_text_style, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (int button : BUTTONS) {
            view.findViewById(button).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Each of the nine ids maps to exactly one listener call; any other id does nothing.
        switch (v.getId()) {
            case R.id.btn_sticker_opacity:
                listener.onOpacityClick();
                break;
            case R.id.btn_sticker_rotate_right:
                listener.onRotateRight();
                break;
            case R.id.btn_sticker_rotate_left:
                listener.onRotateLeft();
                break;
            // The up, down, left and right buttons call onShadowUp, onShadowDown, onShadowLeft and
            // onShadowRight in turn.
            case R.id.btn_sticker_up:
                listener.onShadowUp();
                break;
            case R.id.btn_sticker_down:
                listener.onShadowDown();
                break;
            case R.id.btn_sticker_left:
                listener.onShadowLeft();
                break;
            case R.id.btn_sticker_right:
                listener.onShadowRight();
                break;
            case R.id.btn_sticker_zoom_in:
                listener.onZoomIn();
                break;
            case R.id.btn_sticker_zoom_out:
                listener.onZoomOut();
                break;
        }
    }
}
