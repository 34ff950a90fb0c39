/*
 * Spinner adapter over a string array that styles its two views differently. The closed spinner
 * shows 12sp text in color_80, and the open drop-down list shows 16sp text in color_4c. Both views
 * reuse convertView when given one and write into the platform's text1 TextView.
 */
package com.fenvaro.jkdservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenvaro.jkdservice.R;

public class SpinnerAdapter extends ArrayAdapter<String> {

    private Context mContext;
    /**
     * Same array handed to ArrayAdapter. The overrides index it directly, so it must stay in step
     * with the adapter's item count or positions go out of range.
     */
    private String[] mStringArray;

    public SpinnerAdapter(Context context, String[] strings) {
        super(context, android.R.layout.simple_spinner_item, strings);
        mContext = context;
        mStringArray = strings;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Reuse convertView if possible
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        // Find the textview widget and set the text
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        // setTextSize with a bare number uses sp, so this text scales with the user's font
        // setting.
        textView.setText(mStringArray[position]);
        textView.setTextSize(16);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_4c));
        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuse convertView if possible
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_spinner_item, parent, false);
        }

        // Find the textview widget and set the text
        TextView textView = (TextView) convertView.findViewById(android.R.id.text1);
        textView.setText(mStringArray[position]);
        // 12sp here versus 16sp in getDropDownView; each size is set separately, so changing one
        // does not affect the other.
        textView.setTextSize(12);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_80));
        return convertView;
    }
}
