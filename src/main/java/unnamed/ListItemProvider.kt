/*
 * A data provider whose data is a list of list items, with nothing added.
 */
package unnamed

interface ListItemProvider : DataProvider<List<ListItem>>
