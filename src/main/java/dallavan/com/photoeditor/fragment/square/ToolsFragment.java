/*
 * Shows a menu of four buttons and forwards each one to one method of the ToolsListener given at
 * creation. Routing clicks is all it does; it keeps no other state.
 */
package dallavan.com.photoeditor.fragment.square;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dawn.auroral.effect.R;

// The square's tools menu: the texture and noise overlays, flares and adjust; the listener opens the tool
public class ToolsFragment extends Fragment implements View.OnClickListener {
    private ToolsListener listener;

    public interface ToolsListener {
        void openTextureOverlay();

        void openNoiseOverlay();

        void openFlaresOverlay();

        void openAdjustPanel();
    }

    /**
     * The listener is stored only in a field, so it has to be supplied here before any button is
     * clicked.
     */
    public static ToolsFragment newInstance(ToolsListener listener) {
        ToolsFragment fragment = new ToolsFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fm_square_tools, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All four buttons share this fragment as click listener, and onClick tells them apart by
        // view id.
        view.findViewById(R.id.btn_tools_texture).setOnClickListener(this);
        view.findViewById(R.id.btn_tools_noise).setOnClickListener(this);
        view.findViewById(R.id.btn_tools_flares).setOnClickListener(this);
        view.findViewById(R.id.btn_tools_adjust).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id outside the four cases is ignored; a null listener would throw on the first
        // matching click.
        switch (v.getId()) {
            case R.id.btn_tools_texture:
                listener.openTextureOverlay();
                break;
            case R.id.btn_tools_noise:
                listener.openNoiseOverlay();
                break;
            case R.id.btn_tools_flares:
                listener.openFlaresOverlay();
                break;
            case R.id.btn_tools_adjust:
                listener.openAdjustPanel();
                break;
        }
    }
}
