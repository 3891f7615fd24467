/*
 * Covers the map fragment's view with a transparent overlay that reports finger-down and finger-up
 * events to touchListener while still passing every event on to the map.
 */
package fr.solmetra.connect.utils.helpers;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.maps.SupportMapFragment;

public class WorkAroundMapFragment extends SupportMapFragment
{

    public interface TouchListener {
        void onTouch();
    }

    /**
     * Must be set before the user touches the map: the overlay calls it unconditionally, so a null
     * listener throws on the first down or up event.
     */
    public TouchListener touchListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState)
    {
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        // Added last and sized MATCH_PARENT, the overlay lies on top of the map and receives each
        // touch before the map's own views.
        FrameLayout frameLayout = new WorkAroundMapFragment.TouchInterceptLayout(getActivity());
        frameLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        ((ViewGroup) view).addView(frameLayout,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public class TouchInterceptLayout  extends FrameLayout
    {

        public TouchInterceptLayout (Context rc) {
            super(rc);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            int action = ev.getAction();

            // Only down and up notify, so a tap gives two calls and finger movement gives none.
            if( action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)
            {
                touchListener.onTouch();
            }
            // An overlay without children that is not clickable does not consume the event, so
            // dispatch continues to the map view beneath.
            return super.dispatchTouchEvent(ev);
        }
    }
}
