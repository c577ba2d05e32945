/*
 * Colours the rows of a tree list by level: each node's background comes from the first
 * LevelRecord whose comma-separated id list contains the node's id, with the record's level and
 * the selected app theme picking a colour resource. The records are loaded once from NotesDatabase
 * in the constructor, while each getBackgroundDrawable call reparses the id lists and rereads the
 * theme. Nodes no record lists, and levels outside 0 to 3, get ThemeHelper's default single-node
 * colour.
 */
package app.notes;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import app.theme.ThemeHelper;
import app.theme.ThemeNames;

import com.pririlin.IndianAccountingStandards.MainActivity;
import com.pririlin.IndianAccountingStandards.R;

import java.util.ArrayList;
import java.util.Set;

import pl.polidea.treeview.TreeNodeInfo;
import pl.polidea.treeview.TreeStateManager;

public final class ThemedNodeAdapter extends DemoListAdapter {

    /**
     * Taken from the activity's application context; every theme read and colour lookup below goes
     * through it.
     */
    public Context applicationContext;
    /**
     * Filled once in the constructor and never reloaded here, so database changes show only in a
     * new adapter.
     */
    public final ArrayList<LevelRecord> items;

    public ThemedNodeAdapter(MainActivity activity, Set selectedNodes, TreeStateManager state) {
        super(activity, selectedNodes, state);
        this.applicationContext = activity.getApplicationContext();
        ArrayList<LevelRecord> functionLevels = new ArrayList<>();
        NotesDatabase database = null;
        try {
            database = new NotesDatabase(applicationContext);
            // With an empty list, getBackgroundDrawable skips its loop and gives every node the
            // default colour at its end.
            functionLevels = database.getFancyLevels();
        }catch(Exception ex){
            // levels stay empty when they cannot be loaded
        }
        items = functionLevels;
    }



    @Override
    public final LinearLayout updateView(View convertView, TreeNodeInfo<Long> node) {
        // Rows come from DemoListAdapter unchanged; only getBackgroundDrawable differs from the
        // parent.
        return super.updateView(convertView, node);
    }

    @Override
    public final Drawable getBackgroundDrawable(TreeNodeInfo<Long> node) {
        // Prints the node id to standard output on every call.
        System.out.println("ID"+node.getId());
        // Every path below assigns color before a drawable is built, so this 0 is never drawn.
        int color =0;
        // Records are checked in list order and the first that lists the node returns at once;
        // each call reparses the ids, so cost grows with records times ids.
        for (LevelRecord levelRecord:items) {

            String levelIdList = levelRecord.levelIds;
            // Removes all whitespace, so " 12 ,7 " with a trailing newline becomes "12,7" before
            // splitting.
            levelIdList = levelIdList.replaceAll(" ", "")
                    .replaceAll("\\s+", "")
                    .replaceAll("\\r|\\n", "");

            // split drops trailing empty pieces: "12,,7," gives three pieces, 12, empty and 7.
            String[] levels = levelIdList.split(",");

            // Unparsable pieces stay 0, so "12,,7" becomes 12, 0, 7 and a node whose id is 0 would
            // match it; the match compares node.getId().intValue(), only the low 32 bits of the
            // id.
            int[] levelIds = new int[levels.length];
            for (int i = 0; i < levels.length; i++) {
                try {
                    // Values outside the int range also throw NumberFormatException and stay 0.
                    levelIds[i] = Integer.parseInt(levels[i]);
                } catch (NumberFormatException nfe) {
                    // unparsable ids stay 0
                }

            }

            // the first record that lists this node decides its colour
            if (java.util.Arrays.stream(levelIds).anyMatch(id -> id == node.getId().intValue())) {
                // The record's level is cast to int; anything other than 0, 1, 2 or 3 takes the
                // default branch.
                int level = (int) levelRecord.level;
                // The theme is read on each matching call, so a theme change shows on the next
                // call without rebuilding the adapter.
                String appTheme= ThemeHelper.getSelectedTheme(applicationContext);
                // Each level case tests themes in the same order, Default, Black, NightMode,
                // RoyalBlue, Lime, Teal, and the first match picks the colour.
                switch (level) {
                    case 3:
                        if(ThemeNames.isTheme(applicationContext, R.string.AppThemeDefault, appTheme)) {
                            // Resources.getColor(int) takes no theme, so the value depends only on
                            // the resource qualifiers of the application context.
                            color = applicationContext.getResources().getColor(R.color.level3_single_node);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeBlack, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level3_single_node_Black);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeNightMode, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level3_single_node_night_mode);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeRoyalBlue, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level3_single_node_royal_blue);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeLime, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level3_single_node_lime);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeTeal, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level3_single_node_teal);
                        }
                        else {
                            // An unrecognised theme name gets the same level-3 colour as the
                            // Default theme.
                            color = applicationContext.getResources().getColor(R.color.level3_single_node);
                        }
                        break;
                    case 2:
                        if(ThemeNames.isTheme(applicationContext, R.string.AppThemeDefault, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level2_single_node);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeBlack, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level2_single_node_Black);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeNightMode, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level2_single_node_night_mode);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeRoyalBlue, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level2_single_node_royal_blue);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeLime, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level2_single_node_lime);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeTeal, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level2_single_node_teal);
                        }
                        else {
                            // As with level 3, an unknown theme falls back to the Default colour.
                            color = applicationContext.getResources().getColor(R.color.level2_single_node);
                        }
                        break;
                    case 1:
                        if(ThemeNames.isTheme(applicationContext, R.string.AppThemeDefault, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level1_single_node);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeBlack, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level1_single_node_Black);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeNightMode, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level1_single_node_night_mode);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeRoyalBlue, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level1_single_node_royal_blue);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeLime, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level1_single_node_lime);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeTeal, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.level1_single_node_teal);
                        }
                        else {
                            // Unknown themes again reuse the Default level-1 colour.
                            color = applicationContext.getResources().getColor(R.color.level1_single_node);
                        }
                        break;
                    // Level 0 draws from the primary_single_node family rather than a level0 name.
                    case 0:
                        if(ThemeNames.isTheme(applicationContext, R.string.AppThemeDefault, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.primary_single_node);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeBlack, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.primary_single_node_Black);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeNightMode, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.primary_single_node_night_mode);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeRoyalBlue, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.primary_single_node_royal_blue);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeLime, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.primary_single_node_lime);
                        }
                        else if(ThemeNames.isTheme(applicationContext, R.string.AppThemeTeal, appTheme)) {
                            color = applicationContext.getResources().getColor(R.color.primary_single_node_teal);
                        }
                        else {
                            // The final fallback for level 0 matches its Default branch too.
                            color = applicationContext.getResources().getColor(R.color.primary_single_node);
                        }
                        break;

                    default:
                        // A level such as 4 or -1 gets the same colour as a node no record lists.
                        color = ThemeHelper.getDefaultSingleNodeColor(appTheme, applicationContext);
                        break;
                }
                // Return the customized Leaf drawable
                return new ColorDrawable(color);
            }
        }

        // Reached only when no record lists the node, including when the records failed to load;
        // the theme is read afresh here.
        color = ThemeHelper.getDefaultSingleNodeColor(ThemeHelper.getSelectedTheme(applicationContext), applicationContext);
        return new ColorDrawable(color);
    }
}
