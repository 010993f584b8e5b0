/*
 * Walks a graph of task events recursively to find the earliest and latest times an event can
 * occur, starting from a given time. Each event has links; a link that is an event of another node
 * is followed with that event's duration added. An event that bounds a node crosses to the node's
 * other event across the node's duration. latestTime keeps the minimum of all reached values and
 * earliestTime keeps the maximum; events of a StartNode stop the walk and return the given time.
 */
package unnamed;

import java.util.ArrayList;

public final class CriticalPathCalculator {
    public ArrayList activities;
    public TaskNode node;

    public static long latestTime(TaskEvent taskEvent, long time) {
        TaskNode node = taskEvent.node;
        ArrayList items = taskEvent.items;
        ArrayList arrayList = items;
        if (!(node instanceof StartNode)) {
            int count = items.size();
            long result = time;
            int i = 0;
            while (i < count) {
                Object item = (TaskLink)arrayList.get(i);
                if (item instanceof TaskEvent) {
                    TaskEvent taskEvent2 = (TaskEvent)item;
                    TaskNode taskEvent2Node = taskEvent2.node;
                    // Links to events of the same node are skipped here; crossing within a node
                    // happens only through the start/end step below.
                    if (taskEvent2Node != node) {
                        result = Math.min(result, CriticalPathCalculator.latestTime(taskEvent2, taskEvent2.duration + time));
                    }
                }
                i++;
            }
            TaskEvent endEvent = node.endEvent;
            TaskEvent startEvent = node.startEvent;
            if (taskEvent == endEvent) {
                long currentMinTime = time - node.getDuration();
                result = Math.min(result, CriticalPathCalculator.latestTime(startEvent, currentMinTime));
                result = Math.min(result, currentMinTime - startEvent.duration);
            }
            return result;
        }
        return time;
    }

    public static long earliestTime(TaskEvent taskEvent, long time) {
        TaskNode node = taskEvent.node;
        ArrayList items = taskEvent.items;
        ArrayList arrayList = items;
        if (!(node instanceof StartNode)) {
            int count = items.size();
            long result = time;
            int i = 0;
            while (i < count) {
                Object item = (TaskLink)arrayList.get(i);
                if (item instanceof TaskEvent) {
                    TaskEvent taskEvent2 = (TaskEvent)item;
                    TaskNode taskEvent2Node = taskEvent2.node;
                    if (taskEvent2Node != node) {
                        result = Math.max(result, CriticalPathCalculator.earliestTime(taskEvent2, taskEvent2.duration + time));
                    }
                }
                i++;
            }
            TaskEvent startEvent = node.startEvent;
            TaskEvent endEvent = node.endEvent;
            if (taskEvent == startEvent) {
                // From a start event at time 10 in a node of duration 5 whose end event has
                // duration 2, currentMaxTime is 15 and the result is at least 13, or larger if the
                // walk from the end event reaches a later time.
                long currentMaxTime = time + node.getDuration();
                result = Math.max(result, CriticalPathCalculator.earliestTime(endEvent, currentMaxTime));
                result = Math.max(result, currentMaxTime - endEvent.duration);
            }
            return result;
        }
        return time;
    }
}
