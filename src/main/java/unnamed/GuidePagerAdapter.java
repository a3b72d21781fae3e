/*
 * Feeds a ViewPager the guide's pages. Each Step holds a drawable resource and two strings, and
 * instantiateItem inflates one page view per position, fills it from that Step and adds it to the
 * pager's container. The inflated view itself is the key object handed back to the pager, which is
 * why destroyItem removes that object and isViewFromObject compares by identity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.evlelix.videodownloader.R;

import java.util.List;

/**
 * One page per guide step: its image, title and text.
 */
public final class GuidePagerAdapter extends PagerAdapter {

    public static final class Step {
        public final int drawableRes;
        public final String title;
        public final String text;

        public Step(int drawableRes, String title, String text) {
            this.drawableRes = drawableRes;
            this.title = title;
            this.text = text;
        }
    }

    private final Context context;
    /**
     * The list is kept by reference, so getCount reports its size at the moment the pager asks.
     */
    private final List<Step> steps;

    public GuidePagerAdapter(Context context, List<Step> steps) {
        this.context = context;
        this.steps = steps;
    }

    public int getPageCount() {
        return steps.size();
    }

    @Override
    public int getCount() {
        return getPageCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Step step = steps.get(position);
        // Inflating with attachToRoot false leaves the page detached, so the explicit addView
        // below is what puts it into the pager.
        View page = LayoutInflater.from(context).inflate(R.layout.item_guide_page, container, false);
        ((ImageView) page.findViewById(R.id.ivStep)).setImageResource(step.drawableRes);
        ((TextView) page.findViewById(R.id.tvTitle)).setText(step.title);
        ((TextView) page.findViewById(R.id.tvText)).setText(step.text);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
