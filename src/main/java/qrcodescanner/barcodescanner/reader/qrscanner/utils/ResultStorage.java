/*
 * Keeps scan results in Paper storage under two keys. collectionResult holds a favourites list.
 * historyResult holds a map whose keys are end-of-day timestamps and whose values are that day's
 * results, newest first. Every method reads the whole stored value, changes that copy in memory
 * and writes it back, so calls that overlap can overwrite each other's changes. Results are
 * matched by ResultBean.equals throughout.
 */
package qrcodescanner.barcodescanner.reader.qrscanner.utils;

import android.os.Build;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import qrcodescanner.barcodescanner.reader.qrscanner.model.bean.ResultBean;

public final class ResultStorage {
    /**
     * Removes only the first equal entry, and writes the list back even when nothing matched.
     */
    public static void removeFromCollection(ResultBean resultBean) {
        List<ResultBean> collection = getCollection();
        for (int i = 0; i < collection.size(); i++) {
            if (resultBean.equals(collection.get(i))) {
                collection.remove(i);
                break;
            }
        }
        Paper.book().write("collectionResult", collection);
    }

    public static boolean isSoundEnabled() {
        // Defaults to false when the sound key has never been written.
        return Paper.book().read("sound", false);
    }

    public static List<ResultBean> getCollection() {
        return Paper.book().read("collectionResult", new ArrayList<>());
    }

    /**
     * Puts the bean first in the collection, then writes the list back.
     */
    public static void addToCollection(ResultBean resultBean) {
        List<ResultBean> collection = getCollection();
        collection.add(0, resultBean);
        Paper.book().write("collectionResult", collection);
    }

    /**
     * Also removes the bean from the collection, then from the first day list that holds it, and
     * drops that day when its list becomes empty. The loop breaks right after changing the map, so
     * iteration over the key set does not continue past the change.
     */
    public static void removeFromHistory(ResultBean resultBean) {
        removeFromCollection(resultBean);
        Map<Long, List<ResultBean>> history = getHistory();
        Set<Long> longs = history.keySet();
        for (Long time : longs) {
            List<ResultBean> list = history.get(time);
            if (list != null && list.contains(resultBean)) {
                list.remove(resultBean);
                List<ResultBean> showList = history.get(time);
                if (showList == null || showList.isEmpty()) {
                    history.remove(time);
                }
                break;
            }
        }
        Paper.book().write("historyResult", history);
    }

    public static Map<Long, List<ResultBean>> getHistory() {
        return Paper.book().read("historyResult", new HashMap<>());
    }

    /**
     * A bean already present in any day keeps its place: only its history time is refreshed, and
     * updateResult writes it back to both history and collection. Otherwise it goes to the front
     * of the list whose key falls on today. When no such day exists, it goes into a new list keyed
     * by today's end-of-day time.
     */
    public static void addToHistory(ResultBean resultBean) {
        Map<Long, List<ResultBean>> history = getHistory();
        Set<Long> longs = history.keySet();
        if (longs.size() > 0) {
            for (Long time : longs) {
                List<ResultBean> list = history.get(time);
                if (list.contains(resultBean)) {
                    ResultBean beanInList = list.get(list.indexOf(resultBean));
                    beanInList.setHistoryTime(System.currentTimeMillis());
                    updateResult(beanInList);
                    return;
                }
            }
        }
        if (longs.size() > 0) {
            for (Long time : longs) {
                if (TimeUtils.DateFormatter.INSTANCE.isSameDay(new Date(time))) {
                    List<ResultBean> list = history.get(time);
                    list.add(0, resultBean);
                    // Map.replace is only available from Android N, so older versions remove and
                    // put the key instead. Either way the same list object is stored again.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        MapUtils.replaceValue(history, time, list);
                    } else {
                        history.remove(time);
                        history.put(time, list);
                    }
                    Paper.book().write("historyResult", history);
                    return;
                }
            }
            List<ResultBean> list = new ArrayList<>();
            list.add(0, resultBean);
            history.put(TimeUtils.INSTANCE.endOfDayMillis(), list);
        } else {
            List<ResultBean> list = new ArrayList<>();
            list.add(0, resultBean);
            history.put(TimeUtils.INSTANCE.endOfDayMillis(), list);
        }
        Paper.book().write("historyResult", history);
    }

    /**
     * Searches history only, not the collection, and never returns null: an unmatched id yields a
     * new ResultBean built with 1.
     */
    public static ResultBean findById(String id) {
        Map<Long, List<ResultBean>> history = getHistory();
        Set<Long> longs = history.keySet();
        for (Long time : longs) {
            List<ResultBean> list = history.get(time);
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId().equals(id)) return list.get(i);
            }
        }
        return new ResultBean(1);
    }

    public static void markTipsShown() {
        Paper.book().write("tips", true);
    }

    /**
     * Swaps the stored copy for the given bean at the same index in every day list and in the
     * collection, replacing at most one match per list. This way, edits to a bean's fields reach
     * both stores.
     */
    public static void updateResult(ResultBean resultBean) {
        Map<Long, List<ResultBean>> history = getHistory();
        Iterator<Long> iterator = history.keySet().iterator();
        while (iterator.hasNext()) {
            List<ResultBean> list = history.get(iterator.next());
            for (int i = 0; i < list.size(); ++i) {
                if (list.get(i).equals(resultBean)) {
                    list.remove(i);
                    list.add(i, resultBean);
                    break;
                }
            }
        }
        Paper.book().write("historyResult", history);
        List<ResultBean> list = getCollection();
        for (int i = 0; i < list.size(); ++i) {
            if (list.get(i).equals(resultBean)) {
                list.remove(i);
                list.add(i, resultBean);
                break;
            }
        }
        Paper.book().write("collectionResult", list);
    }
}
