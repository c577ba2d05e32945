/*
 * Feeds a tree view whose node ids are case serial numbers. The case list is read once from
 * NotesDatabase when the adapter is built. Each row shows the description of the case whose srNo
 * equals the node id. Clicking a row either toggles a branch or opens ShowCompaniesAct for a leaf,
 * passing the row's tag as the case id.
 */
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

import pl.polidea.treeview.AbstractTreeViewAdapter;
import pl.polidea.treeview.InMemoryTreeStateManager;
import pl.polidea.treeview.TreeNodeInfo;
import pl.polidea.treeview.TreeStateManager;

public class DemoListAdapter extends AbstractTreeViewAdapter<Long> {
    public Context context;
    public final ArrayList<CaseRecord> cases;

    @Override
    public final long getItemId(final int position) {
        // Item ids are the tree node ids, not list positions.
        return getTreeId(position);
    }

    public DemoListAdapter(MainActivity activity, Set set, TreeStateManager state) {
        super(activity, state);
        context = activity.getApplicationContext();
        ArrayList<CaseRecord> caseList=new ArrayList<CaseRecord>();
        NotesDatabase database = null;
        // If reading fails, the trace is printed and cases stays an empty list, so every row then
        // shows an empty description.
        try {
            database = new NotesDatabase(context);
            caseList = database.getCases();
        } catch (Exception e) {
            e.printStackTrace();
        }
        cases=caseList;
    }

    @Override
    public final View getNewChildView(TreeNodeInfo<Long> item) {
        LinearLayout linearLayout = (LinearLayout) getActivity().getLayoutInflater().inflate(R.layout.demo_list_item, null);

        updateView(linearLayout, item);

        return linearLayout;
    }

    @Override
    public final void handleItemClick(View view, final Object id) {
        Long longId = (Long) id;
        InMemoryTreeStateManager manager = (InMemoryTreeStateManager) getManager();

        // Nodes with children only expand or collapse; only leaves open the companies screen.
        if (manager.getNodeInfo(longId).isWithChildren()) {
            expandCollapse(id);

            Integer.parseInt(view.getTag().toString());

        } else {
            Integer.parseInt(view.getTag().toString());

            try {


                Intent myIntent = new Intent(MainActivity.context,ShowCompaniesAct.class);
                // Starting an activity from a context that is not an Activity needs a new task, so
                // the flag keeps the start from failing there.
                myIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The tag goes across as a string extra named CaseID, not as a number.
                myIntent.putExtra("CaseID",view.getTag().toString());
                MainActivity.context.startActivity(myIntent);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public LinearLayout updateView(View view, TreeNodeInfo<Long> item) {
        LinearLayout linearLayout = (LinearLayout) view;

        TextView demoItemDescription = (TextView) linearLayout.findViewById(R.id.demo_list_item_description);
        String description = "";

        long longId = item.getId();

        InMemoryTreeStateManager manager = (InMemoryTreeStateManager) getManager();
        manager.getLevel((Long) longId);

        // Linear search: for a node id of 7, the first case with srNo 7 supplies the text, and
        // without a match the label is set to an empty string.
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
