/*
 * Pages notification subjects in a ViewPager, two subjects per page or one when there is only a
 * single result. Each page inflates its own view, which serves as both the page and its key
 * object. Tapping a page opens NotificationActivity.
 */
package com.norvitix.android.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.norvitix.android.R;
import com.norvitix.android.network.models.NotificationModelRoot;
import com.norvitix.android.ui.activity.notification.NotificationActivity;

import androidx.viewpager.widget.PagerAdapter;

public class HomeWhatsNewsAdapter extends PagerAdapter {
    private Context mContext;
    private NotificationModelRoot root;


    public HomeWhatsNewsAdapter(Context context, NotificationModelRoot root) {
        mContext = context;
        this.root = root;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return super.getPageTitle(position);
    }

    /**
     * The removed object is the view that instantiateItem returned.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ViewGroup) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        final View message = LayoutInflater.from(mContext).inflate(
                R.layout.home_whats_news_adapter, container, false);

        ViewHolder viewHolder = new ViewHolder(message);
        message.setTag(viewHolder);

        String[] texts = getText(position);
        // With a single subject the second text view is hidden. Subjects are rendered from HTML
        // markup.
        if (texts != null && texts.length > 0) {
            if (texts.length == 1) {
                viewHolder.tv1.setText(Html.fromHtml(texts[0]));
                viewHolder.tv2.setVisibility(View.GONE);
            } else {
                viewHolder.tv1.setText(Html.fromHtml(texts[0]));
                viewHolder.tv2.setText(Html.fromHtml(texts[1]));
            }
        }

        message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(v.getContext(), NotificationActivity.class);
                // Opens the notification screen with a source label of "Home" and tab id 1 as
                // extras.
                intent.putExtra("GASource",  "Home" );
                intent.putExtra("tabId", 1);
                v.getContext().startActivity(intent);
            }
        });

        container.addView(message);
        return message;
    }

    @Override
    public int getCount() {
        return root.count % 2 == 0 ? root.count / 2 : root.count;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    class ViewHolder {
        TextView tv1;
        TextView tv2;

        ViewHolder(View view) {
            this.tv1 = (TextView) view.findViewById(R.id.n_v1);
            this.tv2 = (TextView) view.findViewById(R.id.n_v2);
        }
    }


    /**
     * Pairs the subjects at 2 * position and 2 * position + 1, taken modulo count, so that odd
     * counts wrap around. With count 3, page 2 shows indices 4 % 3 = 1 and 5 % 3 = 2. results must
     * hold at least count entries.
     */
    private String[] getText(int position) {
        if (root.results.size() == 1) {
            return new String[]{root.results.get(0).subject};
        } else {
            return new String[]{root.results.get(position * 2 % root.count).subject, root
                    .results.get((position * 2 + 1) % root.count).subject};
        }
    }
}
