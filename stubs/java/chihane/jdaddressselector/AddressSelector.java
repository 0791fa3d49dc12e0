// Stand-in for JDAddressSelector (chihane:jdaddressselector, not served here): a list of the current level's
// places from the provider; a tap goes one level down (province, city, county, street), and the listener
// hears the choice when a level is picked that has nothing below it.
package chihane.jdaddressselector;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps through province, city, county and street in one ListView: each pick asks the provider for
 * the next level, a list for a level that is no longer current is dropped, and an empty level or a
 * street ends the choice.
 */
public class AddressSelector {
    private final Context context;
    private final ListView listView;
    private AddressProvider provider;
    private OnAddressSelectedListener listener;
    private Province province;
    private City city;
    private County county;
    private int level;
    private List<?> shown = new ArrayList<>();

    public AddressSelector(Context context) {
        this.context = context;
        listView = new ListView(context);
        listView.setOnItemClickListener((parent, view, position, id) -> pick(position));
    }

    public View getView() {
        return listView;
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setAddressProvider(AddressProvider provider) {
        this.provider = provider;
        level = 0;
        provider.provideProvinces(data -> show(data, 0));
    }

    private void show(List<?> data, int forLevel) {
        if (forLevel != level) return;
        if (data == null || data.isEmpty()) {
            if (level > 0) finish(null);
            return;
        }
        shown = data;
        List<String> names = new ArrayList<>();
        for (Object item : data) names.add(name(item));
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
    }

    private static String name(Object item) {
        if (item instanceof Province) return ((Province) item).name;
        if (item instanceof City) return ((City) item).name;
        if (item instanceof County) return ((County) item).name;
        return ((Street) item).name;
    }

    private void pick(int position) {
        Object item = shown.get(position);
        if (item instanceof Province) {
            province = (Province) item;
            level = 1;
            provider.provideCitiesWith(province.id, data -> show(data, 1));
        } else if (item instanceof City) {
            city = (City) item;
            level = 2;
            provider.provideCountiesWith(city.id, data -> show(data, 2));
        } else if (item instanceof County) {
            county = (County) item;
            level = 3;
            provider.provideStreetsWith(county.id, data -> show(data, 3));
        } else {
            finish((Street) item);
        }
    }

    private void finish(Street street) {
        // After an empty city list (level 1), only the province is passed on.
        if (listener != null) listener.onAddressSelected(province, level >= 2 ? city : null, level >= 3 ? county : null, street);
    }
}
