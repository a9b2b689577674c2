package app.overlay;

import android.view.LayoutInflater;
import android.view.View;

/** One item of a guide overlay: its view and where it goes (gravity, offsets, width). */
public interface ItemSpec {
    View createView(LayoutInflater inflater);

    int getGravity();

    int getX();

    int getY();

    int getWidth();
}
