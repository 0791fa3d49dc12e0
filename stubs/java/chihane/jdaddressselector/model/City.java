// Stand-in for JDAddressSelector's City (chihane:jdaddressselector, not served here).
package chihane.jdaddressselector.model;

public class City {
    public int id;
    public int province_id;
    public String name;
}
