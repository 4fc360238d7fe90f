/*
 * Supplies a BaseAdapter over a list of ReviewEmoji in which each row inflates one emoji layout
 * and loads its image from the emoji's path plus file name. Rows are reused through a holder kept
 * in the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.norvitix.android.R;
import com.norvitix.android.ui.activity.widget.NetworkImageView;
import com.norvitix.android.ui.viewmodel.ReviewEmoji;

import java.util.List;

public class EmojiAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    /**
     * Kept by reference, not copied, so later changes to the caller's list show up once the
     * adapter is notified.
     */
    private List<ReviewEmoji> emojis;
    private Context appContext;
    LinearLayout.LayoutParams itemLayoutParams;

    public EmojiAdapter(LayoutInflater inflater, Context context, List<ReviewEmoji> emojis) {
        this.inflater = inflater;
        this.appContext = context.getApplicationContext();
        this.emojis = emojis;
    }

    @Override
    public int getCount() {
        return emojis.size();
    }

    @Override
    public Object getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        EmojiViewHolder holder;
        // A new row is inflated without a parent and stores its holder as the tag. A recycled row
        // hands back that same holder, which skips repeating the findViewById lookup.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.emoji_item, null);
            holder = new EmojiViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (EmojiViewHolder) convertView.getTag();
        }
        // The URL is a plain concatenation with no separator added: path "a/" and name "b.png"
        // give "a/b.png".
        holder.emojiImage.loadImageUrl(emojis.get(position).filePath + emojis.get(position).fileName);
        return convertView;
    }

    static class EmojiViewHolder {
        private NetworkImageView emojiImage;

        public EmojiViewHolder(View view) {
            this.emojiImage = view.findViewById(R.id.emoji_image);
        }
    }


}
