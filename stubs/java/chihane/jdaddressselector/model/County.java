// Stand-in for JDAddressSelector's County (chihane:jdaddressselector, not served here).
package chihane.jdaddressselector.model;

public class County {
    public int id;
    public int city_id;
    public String name;
}
