/*
 * Represents one search filter choice: a query string of key=value pairs joined by "&", together
 * with a title, an optional subtitle, a position, a selectable model and a mode. It applies the
 * choice to, or removes it from, a caller's list of SearchKeyInfo. applyQueries and applyItem add
 * each pair's value through SearchHelper and, in phase 1, call select. select marks matching
 * SearchCondition entries in the shared maps returned by Sr1ConditionPanel.getSearchInfo().
 * clearItem removes pairs and calls deselect, and the active flag records whether the item was
 * last applied or cleared. Items are equal by query alone and sort by title length, then title
 * text.
 */
package unnamed;

import com.norvitix.android.network.models.SearchCondition;
import com.norvitix.android.network.models.SelectableModel;
import com.norvitix.android.network.models.Sr1ListPoiModel;
import com.norvitix.android.ui.activity.search.AdvancedSearchExpandableListModeEnum;
import com.norvitix.android.ui.activity.search.filter.viewmodel.SearchKeyInfo;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Implements the raw Comparable, so compareTo takes an Object and casts it to this type; sorting a
 * list of these orders it through compareTitle.
 */
public class SearchFilterItem implements Serializable, Comparable {
  /**
   * Set only by the query/title/criterion constructor; null for every other constructor.
   */
  public Sr1ListPoiModel.CriterionModel criterion = null;
  /**
   * select and deselect act on this only when it is a SearchCondition, and they write its selected
   * and isClickable flags in place.
   */
  public SelectableModel model = null;
  /**
   * Pairs of the form key=value joined by "&"; applyQueries, applyItem and clearItem parse it, and
   * equals and hashCode use it alone.
   */
  public String query = null;
  /**
   * Null after the last three constructors; select and deselect replace a null mode with NON on
   * the item itself.
   */
  public AdvancedSearchExpandableListModeEnum mode = null;
  public String title = null, subtitle = null;
  /**
   * Set by the two subtitle constructors; not read anywhere in this class.
   */
  public int position = 0;

  /**
   * Set only through the five-argument constructor with the primary flag; otherwise false.
   */
  public boolean primary = false;
  /**
   * Starts true; applyItem sets it true and clearItem sets it false, and applyQueries skips items
   * where it is false.
   */
  public boolean active = true;

  /**
   * Leaves subtitle null, position 0, primary false and criterion null.
   */
  public SearchFilterItem(String queryForModel, AdvancedSearchExpandableListModeEnum mode, String titleForModel, SelectableModel model) {
    super();

    this.query = queryForModel;
    this.title = titleForModel;
    this.model = model;
    this.mode = mode;
  }

  /**
   * Same as the four-argument mode constructor, then records the primary flag.
   */
  public SearchFilterItem(String query, AdvancedSearchExpandableListModeEnum mode, String title, SelectableModel model, boolean primary) {
    this(query, mode, title, model);
    this.primary = primary;
  }

  /**
   * Leaves mode null, so select and deselect treat the item as NON and try all four groups.
   */
  public SearchFilterItem(String query, String title, String subtitle, int position, SelectableModel model) {
    super();

    this.query = query;
    this.title = title;
    this.position = position;
    this.subtitle = subtitle;
    this.model = model;
  }

  /**
   * The only constructor that sets criterion; model stays null, so in select and deselect only the
   * Landmark lookup can still mark entries.
   */
  public SearchFilterItem(String query, String title, Sr1ListPoiModel.CriterionModel criterion) {
    super();

    this.query = query;
    this.title = title;
    this.criterion = criterion;
  }

  /**
   * Leaves query null, so the parsing in applyItem and clearItem does nothing for this item, and
   * any two such items are equal.
   */
  public SearchFilterItem(String title, String subtitle, int position, SelectableModel model) {
    super();

    this.title = title;
    this.subtitle = subtitle;
    this.position = position;
    this.model = model;
  }

  /**
   * Equality is by query only: items with different titles, models or modes but the same query are
   * equal, and two null queries are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    }

    if (o instanceof SearchFilterItem) {
      return Objects.equals(this.query, ((SearchFilterItem) o).query);
    }

    return false;
  }

  /**
   * Hashes the query alone, matching equals.
   */
  @Override
  public int hashCode() {
    return Objects.hash(query);
  }

  /**
   * A null argument is cast without error and reaches compareTitle, which returns -1.
   */
  @Override
  public int compareTo(Object another) {
    return compareTitle((SearchFilterItem) another);
  }


  /**
   * Mutates and returns the same callerKeysRef list; a null list, null items or an empty items
   * list returns it untouched. Example: query "a=1&b=2=3&c&d=" yields only a=1, because "b=2=3"
   * splits into three parts, "c" into one, and "d=" into one since split drops the trailing empty
   * string.
   */
  public static List<SearchKeyInfo> applyQueries(List<SearchKeyInfo> callerKeysRef, List<SearchFilterItem> items, boolean isPhase1) {
    if (callerKeysRef == null || items == null || items.size() == 0) {
      return callerKeysRef;
    }

    for (SearchFilterItem item : items) {
      // Null entries and inactive items are skipped here, unlike applyItem, which ignores the
      // active flag.
      if (item != null && item.active) {
        if (item.query != null && item.query.length() > 0) {
          /* Supported Separators: & */
          String[] queries = item.query.split("&");

          for (String query : queries) {
            String[] keyValue = query.split("=");

            if (keyValue.length == 2) {
              // For an existing key, the new value is checked against its comma-separated list.
              // With a current value of "1,2", adding "2" does nothing and adding "3" dispatches;
              // a null current value skips the pair entirely.
              if (SearchHelper.hasKey(callerKeysRef, keyValue[0])) {
                String v = SearchHelper.getValue(callerKeysRef, keyValue[0]);

                if (v != null) {
                  List<String> alreadySelectedValues = Arrays.asList(v.split(","));

                  if (!alreadySelectedValues.contains(keyValue[1])) {
                    // adds keyValue[1] to the values of keyValue[0]
                    SearchHelper.dispatch(new Object[]{callerKeysRef, keyValue[0], keyValue[1], ""}, 566731622, -566731609, (int) System.currentTimeMillis());

                    // select runs once per newly added pair, so an item whose query adds several
                    // pairs is selected several times.
                    if (isPhase1) {
                      select(item);
                    }
                  }
                }
              } else {
                // For a key not yet present, the item is selected before the value is dispatched,
                // which is the reverse of the order in the branch above.
                if (isPhase1) {
                  select(item);
                }

                // adds keyValue[1] to the values of keyValue[0]
                SearchHelper.dispatch(new Object[]{callerKeysRef, keyValue[0], keyValue[1], ""}, 566731622, -566731609, (int) System.currentTimeMillis());
              }
            }
          }
        }
      }
    }

    return callerKeysRef;
  }

  /**
   * Uses the same pair parsing and dispatch as applyQueries, but for a single item and without the
   * active check. The item is marked active at the end even when no pair was added or its query is
   * null or empty.
   */
  public static List<SearchKeyInfo> applyItem(List<SearchKeyInfo> callerKeysRef, SearchFilterItem item, boolean isPhase1) {
    if (callerKeysRef == null || item == null) {
      return callerKeysRef;
    }

    if (item.query != null && item.query.length() > 0) {
      /* Supported Separators: & */
      String[] queries = item.query.split("&");

      for (String query : queries) {
        String[] keyValue = query.split("=");

        if (keyValue.length == 2) {
          if (SearchHelper.hasKey(callerKeysRef, keyValue[0])) {
            String v = SearchHelper.getValue(callerKeysRef, keyValue[0]);

            if (v != null) {
              List<String> alreadySelectedValues = Arrays.asList(v.split(","));

              if (!alreadySelectedValues.contains(keyValue[1])) {
                // adds keyValue[1] to the values of keyValue[0]
                SearchHelper.dispatch(new Object[]{callerKeysRef, keyValue[0], keyValue[1], ""}, 566731622, -566731609, (int) System.currentTimeMillis());

                if (isPhase1) {
                  select(item);
                }
              }
            }
          } else {
            if (isPhase1) {
              select(item);
            }

            // adds keyValue[1] to the values of keyValue[0]
            SearchHelper.dispatch(new Object[]{callerKeysRef, keyValue[0], keyValue[1], ""}, 566731622, -566731609, (int) System.currentTimeMillis());
          }
        }
      }
    }

    item.active = true;

    return callerKeysRef;
  }

  /**
   * Marks the item's matching conditions as chosen in the District, Landmark, Cuisine or Dish data
   * held by Sr1ConditionPanel.getSearchInfo(); the mode picks the group, and NON runs all four in
   * turn.
   */
  public static void select(SearchFilterItem item) {
    if (item == null) {
      return;
    }

    // A null mode is written back to the item as NON, so the item still holds NON after the call.
    if (item.mode == null) {
      item.mode = AdvancedSearchExpandableListModeEnum.NON;
    }

    switch (item.mode) {
      case District:
        if (true) {
          // The probe condition carries item.query, and List.indexOf compares it with each list's
          // entries through SearchCondition.equals; only the first match in each list is marked.
          Map<SearchCondition, List<SearchCondition>> dataSet = Sr1ConditionPanel.getSearchInfo().getDistrictMap();
          if (dataSet != null && item.model != null && item.model instanceof SearchCondition) {
            SearchCondition sc = new SearchCondition(0, (String) null, item.query, (String) null, 0, (String) null, false, 0);
            SearchCondition l_sc = (SearchCondition) item.model;

            for (SearchCondition key : dataSet.keySet()) {
              List<SearchCondition> l = dataSet.get(key);
              if (l != null) {
                int ix = l.indexOf(sc);
                if (ix >= 0) {
                  SearchCondition c = l.get(ix);
                  if (c != null) {
                    c.selected = true;
                    c.isClickable = true;
                  }
                }
              }
            }

            // For a level-1 group model, its own child list from index 1 onward is then cleared
            // and made unclickable. Because this runs after the match pass, a child at index 1 or
            // later that was matched above is reset again, while index 0 keeps its state.
            if (l_sc.isLevel1Group) {
              List<SearchCondition> l = dataSet.get(l_sc);
              if (l != null) {
                for (int i = 1; i < l.size(); i++) {
                  SearchCondition c = l.get(i);
                  if (c != null) {
                    c.selected = false;
                    c.isClickable = false;
                  }
                }
              }
            }

            // The model is marked last, so it ends selected even if it was one of the entries
            // reset above.
            l_sc.selected = true;
            l_sc.isClickable = true;
          }
        }
        break;

      case Landmark:
        if (true) {
          // Landmark data is nested two levels deep. The model is marked whether or not the data
          // set exists, and matches get only selected set, not isClickable.
          SearchCondition sc = new SearchCondition(0, (String) null, item.query, (String) null, 0, (String) null, false, 0);
          if (item.model != null && item.model instanceof SearchCondition) {
            SearchCondition l_sc = (SearchCondition) item.model;
            l_sc.selected = true;
            l_sc.isClickable = true;
          }

          Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> dataSet = Sr1ConditionPanel.getSearchInfo().getForInit();
          if (dataSet != null) {
            for (SearchCondition key : dataSet.keySet()) {
              Map<SearchCondition, List<SearchCondition>> l0 = dataSet.get(key);
              if (l0 != null) {
                for (SearchCondition key1 : l0.keySet()) {
                  List<SearchCondition> l1 = l0.get(key1);
                  if (l1 != null) {
                    int ix = l1.indexOf(sc);
                    if (ix >= 0) {
                      SearchCondition c = l1.get(ix);
                      if (c != null) {
                        c.selected = true;
                      }
                    }
                  }
                }
              }
            }
          }
        }
        break;

      // Same steps as District, applied to the cuisine map.
      case Cuisine:
        if (true) {
          Map<SearchCondition, List<SearchCondition>> dataSet = Sr1ConditionPanel.getSearchInfo().getCuisineMap();
          if (dataSet != null && item.model != null && item.model instanceof SearchCondition) {
            SearchCondition sc = new SearchCondition(0, (String) null, item.query, (String) null, 0, (String) null, false, 0);
            SearchCondition l_sc = (SearchCondition) item.model;

            for (SearchCondition key : dataSet.keySet()) {
              List<SearchCondition> l = dataSet.get(key);
              if (l != null) {
                int ix = l.indexOf(sc);
                if (ix >= 0) {
                  SearchCondition c = l.get(ix);
                  if (c != null) {
                    c.selected = true;
                    c.isClickable = true;
                  }
                }
              }
            }

            if (l_sc.isLevel1Group) {
              List<SearchCondition> l = dataSet.get(l_sc);
              if (l != null) {
                for (int i = 1; i < l.size(); i++) {
                  SearchCondition c = l.get(i);
                  if (c != null) {
                    c.selected = false;
                    c.isClickable = false;
                  }
                }
              }
            }

            l_sc.selected = true;
            l_sc.isClickable = true;
          }
        }
        break;

      // Same steps as District, applied to the dish map.
      case Dish:
        if (true) {
          Map<SearchCondition, List<SearchCondition>> dataSet = Sr1ConditionPanel.getSearchInfo().getDishMap();
          if (dataSet != null && item.model != null && item.model instanceof SearchCondition) {
            SearchCondition sc = new SearchCondition(0, (String) null, item.query, (String) null, 0, (String) null, false, 0);
            SearchCondition l_sc = (SearchCondition) item.model;

            for (SearchCondition key : dataSet.keySet()) {
              List<SearchCondition> l = dataSet.get(key);
              if (l != null) {
                int ix = l.indexOf(sc);
                if (ix >= 0) {
                  SearchCondition c = l.get(ix);
                  if (c != null) {
                    c.selected = true;
                    c.isClickable = true;
                  }
                }
              }
            }

            if (l_sc.isLevel1Group) {
              List<SearchCondition> l = dataSet.get(l_sc);
              if (l != null) {
                for (int i = 1; i < l.size(); i++) {
                  SearchCondition c = l.get(i);
                  if (c != null) {
                    c.selected = false;
                    c.isClickable = false;
                  }
                }
              }
            }

            l_sc.selected = true;
            l_sc.isClickable = true;
          }
        }
        break;

      // Each recursive call sees a concrete mode, so the NON case is not entered again; the mode
      // is restored to NON once all four groups have run.
      case NON:
        item.mode = AdvancedSearchExpandableListModeEnum.District;
        select(item);

        item.mode = AdvancedSearchExpandableListModeEnum.Landmark;
        select(item);

        item.mode = AdvancedSearchExpandableListModeEnum.Cuisine;
        select(item);

        item.mode = AdvancedSearchExpandableListModeEnum.Dish;
        select(item);

        item.mode = AdvancedSearchExpandableListModeEnum.NON;
        break;

      default:
        break;
    }
  }

  /**
   * Mirror of select: unmarks the matches and the model, and leaves every touched entry clickable,
   * including the group children that select made unclickable.
   */
  public static void deselect(SearchFilterItem item) {
    if (item == null) {
      return;
    }

    if (item.mode == null) {
      item.mode = AdvancedSearchExpandableListModeEnum.NON;
    }

    switch (item.mode) {
      case District:
        if (true) {
          Map<SearchCondition, List<SearchCondition>> dataSet = Sr1ConditionPanel.getSearchInfo().getDistrictMap();
          if (dataSet != null && item.model != null && item.model instanceof SearchCondition) {
            SearchCondition sc = new SearchCondition(0, (String) null, item.query, (String) null, 0, (String) null, false, 0);
            SearchCondition l_sc = (SearchCondition) item.model;

            for (SearchCondition key : dataSet.keySet()) {
              List<SearchCondition> l = dataSet.get(key);
              if (l != null) {
                int ix = l.indexOf(sc);
                if (ix >= 0) {
                  SearchCondition c = l.get(ix);
                  if (c != null) {
                    c.selected = false;
                    c.isClickable = true;
                  }
                }
              }
            }

            // Clears the whole child list, index 0 included, whereas select leaves index 0
            // untouched.
            if (l_sc.isLevel1Group) {
              List<SearchCondition> l = dataSet.get(l_sc);
              if (l != null) {
                for (SearchCondition c : l) {
                  c.selected = false;
                  c.isClickable = true;
                }
              }
            }

            l_sc.selected = false;
            l_sc.isClickable = true;
          }
        }
        break;

      // Nested matches only have selected cleared and keep their isClickable value, while the
      // model itself is made clickable.
      case Landmark:
        if (true) {
          SearchCondition sc = new SearchCondition(0, (String) null, item.query, (String) null, 0, (String) null, false, 0);
          if (item.model != null && item.model instanceof SearchCondition) {
            SearchCondition l_sc = (SearchCondition) item.model;
            l_sc.selected = false;
            l_sc.isClickable = true;
          }

          Map<SearchCondition, Map<SearchCondition, List<SearchCondition>>> dataSet = Sr1ConditionPanel.getSearchInfo().getForInit();
          if (dataSet != null) {
            for (SearchCondition key : dataSet.keySet()) {
              Map<SearchCondition, List<SearchCondition>> l0 = dataSet.get(key);
              if (l0 != null) {
                for (SearchCondition key1 : l0.keySet()) {
                  List<SearchCondition> l1 = l0.get(key1);
                  if (l1 != null) {
                    int ix = l1.indexOf(sc);
                    if (ix >= 0) {
                      SearchCondition c = l1.get(ix);
                      if (c != null) {
                        c.selected = false;
                      }
                    }
                  }
                }
              }
            }
          }
        }
        break;

      // Same steps as the District case, applied to the cuisine map.
      case Cuisine:
        if (true) {
          Map<SearchCondition, List<SearchCondition>> dataSet = Sr1ConditionPanel.getSearchInfo().getCuisineMap();
          if (dataSet != null && item.model != null && item.model instanceof SearchCondition) {
            SearchCondition sc = new SearchCondition(0, (String) null, item.query, (String) null, 0, (String) null, false, 0);
            SearchCondition l_sc = (SearchCondition) item.model;

            for (SearchCondition key : dataSet.keySet()) {
              List<SearchCondition> l = dataSet.get(key);
              if (l != null) {
                int ix = l.indexOf(sc);
                if (ix >= 0) {
                  SearchCondition c = l.get(ix);
                  if (c != null) {
                    c.selected = false;
                    c.isClickable = true;
                  }
                }
              }
            }

            if (l_sc.isLevel1Group) {
              List<SearchCondition> l = dataSet.get(l_sc);
              if (l != null) {
                for (SearchCondition c : l) {
                  c.selected = false;
                  c.isClickable = true;
                }
              }
            }

            l_sc.selected = false;
            l_sc.isClickable = true;
          }
        }
        break;

      // Same steps as the District case, applied to the dish map.
      case Dish:
        if (true) {
          Map<SearchCondition, List<SearchCondition>> dataSet = Sr1ConditionPanel.getSearchInfo().getDishMap();
          if (dataSet != null && item.model != null && item.model instanceof SearchCondition) {
            SearchCondition sc = new SearchCondition(0, (String) null, item.query, (String) null, 0, (String) null, false, 0);
            SearchCondition l_sc = (SearchCondition) item.model;

            for (SearchCondition key : dataSet.keySet()) {
              List<SearchCondition> l = dataSet.get(key);
              if (l != null) {
                int ix = l.indexOf(sc);
                if (ix >= 0) {
                  SearchCondition c = l.get(ix);
                  if (c != null) {
                    c.selected = false;
                    c.isClickable = true;
                  }
                }
              }
            }

            if (l_sc.isLevel1Group) {
              List<SearchCondition> l = dataSet.get(l_sc);
              if (l != null) {
                for (SearchCondition c : l) {
                  c.selected = false;
                  c.isClickable = true;
                }
              }
            }

            l_sc.selected = false;
            l_sc.isClickable = true;
          }
        }
        break;

      // Same sequence as the NON case in select, restoring NON at the end.
      case NON:
        item.mode = AdvancedSearchExpandableListModeEnum.District;
        deselect(item);

        item.mode = AdvancedSearchExpandableListModeEnum.Landmark;
        deselect(item);

        item.mode = AdvancedSearchExpandableListModeEnum.Cuisine;
        deselect(item);

        item.mode = AdvancedSearchExpandableListModeEnum.Dish;
        deselect(item);

        item.mode = AdvancedSearchExpandableListModeEnum.NON;
        break;

      default:
        break;
    }
  }

  /**
   * Removes each key=value pair of the item's query from callerKeysRef and, in phase 1, deselects
   * the item for each pair whose value was listed; pairs whose key is absent are skipped. The item
   * is marked inactive at the end for any non-null list and item, whether or not anything was
   * removed.
   */
  public static List<SearchKeyInfo> clearItem(List<SearchKeyInfo> callerKeysRef, SearchFilterItem item, boolean isPhase1) {
    if (callerKeysRef == null || item == null) {
      return callerKeysRef;
    }

    if (item.query != null && item.query.length() > 0) {
      String[] queries = item.query.split("&");

      for (String query : queries) {
        String[] keyValue = query.split("=");

        // Only parts that split into exactly two pieces count, as in applyItem.
        if (keyValue.length == 2) {
          if (SearchHelper.hasKey(callerKeysRef, keyValue[0])) {
            // The value is read first and the pair is then removed once unconditionally, so
            // deselect runs only if keyValue[1] was listed before this first removal, and that
            // leads to a second removal.
            String v = SearchHelper.getValue(callerKeysRef, keyValue[0]);
            SearchHelper.removeValue(callerKeysRef, keyValue[0], keyValue[1]);

            if (v != null) {
              List<String> alreadySelectedValues = Arrays.asList(v.split(","));

              if (alreadySelectedValues.contains(keyValue[1])) {
                SearchHelper.removeValue(callerKeysRef, keyValue[0], keyValue[1]);

                if (isPhase1) {
                  deselect(item);
                }
              }
            }
          }
        }
      }
    }

    item.active = false;

    return callerKeysRef;
  }

  /**
   * Shorter titles sort first, and only titles of equal length fall back to String.compareTo. For
   * example, "Bar" (length 3) sorts before "Apple" (length 5) even though "A" precedes "B".
   */
  public int compareTitle(SearchFilterItem anotherItem) {
    // Returns -1 when the other item is null. Null titles sort before non-null titles, and two
    // null titles compare equal.
    if (anotherItem == null) {
      return -1;
    }
    if (this.title == null || anotherItem.title == null) {
      return this.title == null ? (anotherItem.title == null ? 0 : -1) : 1;
    }

    int length = this.title.length();
    int length2 = anotherItem.title.length();

    // For equal lengths, "Cafe" against "Bars" returns a positive value because 'C' comes after
    // 'B'.
    if (length > length2)
      return 1;
    else if (length == length2)
      return this.title.compareTo(anotherItem.title);
    else
      return -1;
  }
}
