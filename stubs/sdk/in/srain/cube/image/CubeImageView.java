// Stand-in for cube-sdk's CubeImageView (not served by Maven): the app only declares it in layouts and
// fills it through its Picasso helper, so it is a plain ImageView.
package in.srain.cube.image;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CubeImageView extends ImageView {

    public CubeImageView(Context context) {
        super(context);
    }

    public CubeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
