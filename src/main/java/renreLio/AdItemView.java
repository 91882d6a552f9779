/*
 * Builds a RelativeLayout that shows one ad entry: an image loaded through Glide from the entry's
 * imageUrl and, when a title is present, a single-line black caption pinned to the image's bottom.
 * The layout is built once, in the four-argument constructor, from the given width and height. The
 * one-argument constructor leaves the view empty.
 */
package renreLio;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class AdItemView extends RelativeLayout {
    private BrariTo_2 adInfo;
    private int width;
    private int height;

    public AdItemView(Context context) {
        super(context);
    }


    public AdItemView(Context context, BrariTo_2 adInfo, int width, int height) {
        super(context);
        this.adInfo = adInfo;
        this.width = width;
        this.height = height;
        buildLayout(context);
    }

    private void buildLayout(Context context) {
        // A null entry leaves the view with no children, so the caller still gets a view it can
        // attach, only blank.
        if(adInfo == null) {
            return;
        }
        LayoutParams rl = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // Landscape sizes center the image horizontally, portrait sizes vertically, and squares
        // both ways.
        if(width > height) {
            rl.addRule(CENTER_HORIZONTAL);
        } else if(width < height) {
            rl.addRule(CENTER_VERTICAL);
        } else {
            rl.addRule(CENTER_IN_PARENT);
        }
        ImageView imageView = new ImageView(context);
        imageView.setId(View.generateViewId());
        if(!TextUtils.isEmpty(adInfo.imageUrl)) {
            com.bumptech.glide.Glide.with(context).load(adInfo.imageUrl)
                    .into(imageView);
        }
        this.addView(imageView, rl);

        if(!TextUtils.isEmpty(adInfo.title)) {
            rl = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT
            );
            rl.addRule(ALIGN_BOTTOM, imageView.getId());
            rl.addRule(CENTER_HORIZONTAL);
            if(width < height) {
                // For a portrait slot, e.g. width 100 and height 300, the caption is raised by
                // (300 - 100) / 2 = 100 pixels from the bottom.
                rl.bottomMargin = (height - width)/2;
            }

            TextView textView = new TextView(context);
            textView.setSingleLine(true);
            // TruncateAt.valueOf throws IllegalArgumentException if the name it receives matches
            // no constant.
            textView.setEllipsize(TextUtils.TruncateAt.valueOf(ValsaRel.ValsaRel_2.RalreNia(new byte[]{}, "")));
            textView.setTextColor(Color.BLACK);
            textView.setText(adInfo.title);
            this.addView(textView, rl);
        }


    }
}
