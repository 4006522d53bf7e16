/*
 * Turns an array of help strings into list rows, each with text and an optional icon. A row's icon
 * comes from a drawable reference found by HelpActivity's shared pattern, and that reference is
 * stripped from the displayed text. Rows are recycled, with their child views cached in a holder
 * stored as the view's tag.
 */
package com.evrarel.esound;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.regex.Matcher;

class HelpAdapter extends BaseAdapter {
    final HelpActivity activity;
    String[] items;
    int count;
    
    public HelpAdapter(HelpActivity activity, String[] items) {
        this.activity = activity;
        this.items = items;
        this.count = items.length;
    }
    
    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the string.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ItemViewHolder holder;
        
        // A new row is inflated once and its children are cached in the holder, while a recycled
        // row takes its holder back from the tag.
        if (convertView == null) {
            view = activity.inflater.inflate(R.layout.domo_help_item, null);
            holder = new ItemViewHolder(this);
            holder.content = (TextView)view.findViewById(R.id.help_item_content);
            holder.icon = (ImageView)view.findViewById(R.id.help_item_icon);
            holder.icon.setAdjustViewBounds(false);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ItemViewHolder)view.getTag();
        }
        
        try {
            // The first row gets no icon background and every later row gets the item background.
            // It is set on every call because a recycled row may carry either one.
            if (position == 0) {
                holder.icon.setBackgroundDrawable(null);
            } else {
                holder.icon.setBackgroundResource(R.drawable.domo_help_item_bg);
            }
            
            String item = items[position];
            Matcher matcher = HelpActivity.drawablePattern.matcher(item);
            if (matcher.find()) {
                String drawablePath = matcher.group(1);
                // Resolves a "type/name" string within the app package, so for
                // "drawable/play_icon" the type comes from the name and the type argument is null.
                int drawableId = activity.getResources().getIdentifier(drawablePath, null, activity.getPackageName());
                item = matcher.replaceFirst("").trim();
                holder.content.setText(item);
                holder.icon.setImageResource(drawableId);
            } else {
                holder.content.setText(item);
                // Clearing the image keeps a recycled row from showing the previous item's icon.
                holder.icon.setImageResource(0);
            }
        } catch (Exception e) {}
        
        return view;
    }
}
