/*
 * Holds coach-mark tasks ordered by priority and, on execute, shows a bubble for the first task
 * whose key the settings still allow and whose own check passes. After one bubble is shown its key
 * is switched off and all tasks are dropped, so one scheduler shows at most one bubble.
 */
package com.norvitix.android.ui.activity.coachmark;

import com.norvitix.android.NorviTixApplication;
import com.norvitix.android.ui.activity.widget.BubbleMaker;

import java.util.Comparator;
import java.util.SortedSet;
import java.util.TreeSet;

public class CoachMarkScheduler {

    private SortedSet<CoachMarkTask> mCoachMarkTasks;

    public CoachMarkScheduler() {
        // make it from small to large
        mCoachMarkTasks = new TreeSet<>(new Comparator<CoachMarkTask>() {
            @Override
            public int compare(final CoachMarkTask first, final CoachMarkTask second) {
                // Inverts compareTo, so tasks run from lowest priority to highest: priorities 3,
                // 1, 2 iterate as 1, 2, 3.
                return (second.compareTo(first));
            }
        });
    }

    public void addCoachMarkTask(CoachMarkTask coachMarkTask) {
        if (mCoachMarkTasks == null || coachMarkTask == null) {
            return;
        }

        // The set matches elements by this comparator, so remove drops any task of equal priority
        // and the new task then takes its place.
        mCoachMarkTasks.remove(coachMarkTask);
        mCoachMarkTasks.add(coachMarkTask);
    }

    public void execute() {
        if (mCoachMarkTasks == null) {
            return;
        }

        boolean isExecute = false;
        for (CoachMarkTask task : mCoachMarkTasks) {
            if (!NorviTixApplication.getInstance().getSettingManager().isShowCoachMark(task.getKey()) ||
                    !task.canExecute()) {
                continue;
            }

            new BubbleMaker(task.getTarget().getContext(), task.getTarget().getContext()
                    .getString(task.getStringId()))
                    .make(task.getTarget(), task.getMargin());
            NorviTixApplication.getInstance().getSettingManager().setShowCoachMark(task.getKey(), false);
            isExecute = true;
            break;
        }

        if (isExecute) {
            // Nulling the set makes later add and execute calls return at once; if nothing was
            // shown, the tasks stay for another execute.
            mCoachMarkTasks.clear();
            mCoachMarkTasks = null;
        }
    }
}
