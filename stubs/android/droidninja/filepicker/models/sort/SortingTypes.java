/*
 * STAND-IN for droidninja.filepicker.models.sort.SortingTypes (droidninja FilePicker). Written for
 * this app from its callers; not the library's code.
 */
package droidninja.filepicker.models.sort;

public enum SortingTypes {
    name,
    none
}
