/*
 * List adapter for partner results: each row shows the zodiac name picked by the star number in
 * item.name and the score in item.result, reusing convertView when the list offers one.
 */
package matches;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.selrodor.marriagecompatibility.R;

import java.util.ArrayList;

/**
 * Lists partner stars: the star name for the 1-based number in item.name, and the score.
 */
public class ResultAdapter extends ArrayAdapter<ResultItem> {

    public ResultAdapter(Context context, ArrayList<ResultItem> items) {
        super(context, R.layout.result_item, items);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(R.layout.result_item, parent, false);
        }
        ResultItem item = getItem(position);
        String[] names = getContext().getResources().getStringArray(R.array.zodiac_names);
        ((TextView) view.findViewById(R.id.result_name)).setText(names[Integer.parseInt(item.name) - 1]);
        ((TextView) view.findViewById(R.id.result_score)).setText(item.result);
        return view;
    }
}
