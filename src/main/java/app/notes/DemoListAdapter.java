package app.notes;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririlin.IndianAccountingStandards.MainActivity;
import com.pririlin.IndianAccountingStandards.R;
import com.pririlin.IndianAccountingStandards.ShowCompaniesAct;

import java.util.ArrayList;
import java.util.Set;

public class DemoListAdapter extends a8.a_2 <Long> {
    public Context context;
    public final ArrayList<CaseRecord> cases;

    @Override
    public final long getItemId(final int position) {
        return f(position);
    }

    public DemoListAdapter(MainActivity activity, Set set, a8.h_2 state) {
        super(activity, state);
        context = activity.getApplicationContext();
        ArrayList<CaseRecord> cas=new ArrayList<CaseRecord>();
        NotesDatabase ns = null;
        try {
            ns = new NotesDatabase(context);
            cas = ns.getCases();
        } catch (Exception e) {
            e.printStackTrace();
        }
        cases=cas;
    }

    @Override
    public final View e(a8.g_2<Long> item) {
        LinearLayout linearLayout = (LinearLayout) C.getLayoutInflater().inflate(R.layout.demo_list_item, null);

        getItemLayout(linearLayout, item);

        return linearLayout;
    }

    @Override
    public final void g(View view, final Object id) {
        Long longId = (Long) id;
        a8.c_2 s = (a8.c_2) r_3;

        if (s.i(longId).c) {
            b(id);

            Integer.parseInt(view.getTag().toString());

        } else {
            Integer.parseInt(view.getTag().toString());

            try {


                Intent myIntent = new Intent(MainActivity.context,ShowCompaniesAct.class);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                myIntent.putExtra("CaseID",view.getTag().toString());
                MainActivity.context.startActivity(myIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public LinearLayout getItemLayout(View view, a8.g_2<Long> item) {
        LinearLayout linearLayout = (LinearLayout) view;

        TextView demoItemDescription = (TextView) linearLayout.findViewById(R.id.demo_list_item_description);
        String description = "";

        long longId = item.a;

        a8.c_2 s = (a8.c_2) r_3;
        s.c((Long) longId);

        for(CaseRecord c:cases){
            if(c.srNo==(int)longId){
                description=c.caseDescription;
                break;
            }
        }

        demoItemDescription.setText(description);

        return linearLayout;
    }
}
