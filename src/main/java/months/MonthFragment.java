/*
 * Base fragment for the month tabs; subclasses only fix monthKey. onCreateView reads this year's
 * rows for that month through AppSetIdManager between openDatabase and closeDatabase, then shows
 * the resulting MonthEntry list in a ListView whose inline adapter fills four text views per row.
 * The query runs each time the view is created, on the thread that creates it.
 */
package months;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.setid.AppSetIdManager;

import calendar.MonthEntry;

import com.selrodor.marriagecompatibility.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * One month page: lists that month's rows of table mm for the current year. monthKey is the
 * English month name the table stores in enMonth, e.g. "January".
 */
public abstract class MonthFragment extends Fragment {
    public final String monthKey;

    public MonthFragment(String monthKey) {
        this.monthKey = monthKey;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_month, container, false);
        Context ctx = requireContext();
        // enYear holds four digits, e.g. "2026"
        String year = String.valueOf(new GregorianCalendar().get(Calendar.YEAR));
        AppSetIdManager db = new AppSetIdManager(ctx, 9);
        db.openDatabase();
        ArrayList<MonthEntry> list = db.queryMonthEntries(year, monthKey);
        // Closed right after the query; the list is already built by then, so the adapter needs no
        // open database.
        db.closeDatabase();
        ListView listView = view.findViewById(R.id.month_list);
        listView.setAdapter(new ArrayAdapter<MonthEntry>(ctx, R.layout.month_item, list) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Recycled rows are reused, and every bind sets all four fields, so no text from
                // an earlier entry remains.
                View row = convertView;
                if (row == null) {
                    row = LayoutInflater.from(getContext()).inflate(R.layout.month_item, parent, false);
                }
                MonthEntry entry = getItem(position);
                ((TextView) row.findViewById(R.id.entry_date)).setText(entry.date);
                ((TextView) row.findViewById(R.id.entry_day)).setText(entry.day);
                ((TextView) row.findViewById(R.id.entry_local_date)).setText(entry.localDate);
                ((TextView) row.findViewById(R.id.entry_type)).setText(entry.type);
                return row;
            }
        });
        return view;
    }
}
