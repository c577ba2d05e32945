package app.notes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.theme.ThemeHelper;
import app.theme.ThemeNames;

import com.pririlin.IndianAccountingStandards.R;

import java.util.List;

/**
 * Adapter showing one TitleItem title per row; the list is held by reference, so outside changes
 * appear after notifyDataSetChanged.
 */
public final class ItemAdapter extends BaseAdapter {
    public Context context;  

    public List<TitleItem> items;

    public ItemAdapter(Context context, List<TitleItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);  
    }

    @Override
    public long getItemId(int position) {
        // TitleItem does not override equals, so indexOf matches by identity; the id equals the
        // position unless the same object appears earlier in the list.
        return items.indexOf(getItem(position));
    }

//A ViewHolder object stores each of the component views
    public final class ViewHolder {
      //'Title' of item
        public TextView textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {  
        ViewHolder holder;
    
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Text colour is set only when a row is first inflated; recycled rows keep the colour
        // chosen then, so a theme change needs freshly inflated views.
        if (convertView == null) {
            // if it's not recycled, initialize some attributes

    
            // A view for single item
            convertView = inflater.inflate(R.layout.remdyitem, null);

      //The holder object holds references to actual items.
            holder = new ViewHolder();

            // Set references into holder
  



            holder.textView = (TextView) convertView.findViewById(R.id.Axispath);


            String appTheme=ThemeHelper.getSelectedTheme(context);

            // text colour follows the selected app theme, default colour otherwise
            if(ThemeNames.isTheme(context, R.string.AppThemeDefault, appTheme))
            {
                holder.textView.setTextColor(context.getResources().getColor(R.color.search_result_text_color_default));
            }
            else if(ThemeNames.isTheme(context, R.string.AppThemeBlack, appTheme))
            {
                holder.textView.setTextColor(context.getResources().getColor(R.color.search_result_text_color_Black));
            }
            else if(ThemeNames.isTheme(context, R.string.AppThemeNightMode, appTheme))
            {
                holder.textView.setTextColor(context.getResources().getColor(R.color.search_result_text_color_night_mode));
            }
            else if(ThemeNames.isTheme(context, R.string.AppThemeRoyalBlue, appTheme))
            {
                holder.textView.setTextColor(context.getResources().getColor(R.color.search_result_text_color_royal_blue));
            }
            else if(ThemeNames.isTheme(context, R.string.AppThemeLime, appTheme))
            {
                holder.textView.setTextColor(context.getResources().getColor(R.color.search_result_text_color_lime));
            }
            else if(ThemeNames.isTheme(context, R.string.AppThemeTeal, appTheme))
            {
                holder.textView.setTextColor(context.getResources().getColor(R.color.search_result_text_color_teal));
            }
            else
            {
                holder.textView.setTextColor(context.getResources().getColor(R.color.search_result_text_color_default));
            }



      //Keep holder in a tag so that we know its properties.

            // Keep holder in a tag so that we can get it later
            convertView.setTag(holder);
        } 
    
        
  // Even though "convertView" is our adapter view, holder is referencing components inside.
        else {
            // Get holder back...much faster than inflate
            holder = (ViewHolder) convertView.getTag();
        }

        // replace item component with current item information
 // Cast the list view each item as an TitleItem object
        TitleItem item = (TitleItem) getItem(position);

        // A null title leaves the row empty rather than failing.
        holder.textView.setText(item.title);

        return convertView;
    }
}
