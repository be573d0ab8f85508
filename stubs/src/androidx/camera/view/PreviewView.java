// Stand-in for CameraX's androidx.camera.view.PreviewView (androidx.camera:camera-view is served only
// by Google's Maven repository, which is not reachable here). The app only lays it out and binds it,
// so it is a plain empty view.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
