// Stand-in for the device's geocoding service (the backend of android.location.Geocoder): a Robolectric shadow answering from stubs/places.json.
package geocoder;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registered for every Robolectric run in src/test/resources/robolectric.properties. A name finds the places whose
 * address line, or a comma-separated part of it, is that name (case-blind); a position finds the nearest place within
 * {@link #NEAR_METRES}, else none.
 */
@Implements(Geocoder.class)
public class PlacesGeocoder {

    static final float NEAR_METRES = 1000;

    private static JSONArray places;

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) throws IOException {
        JSONArray all = places();
        JSONObject nearest = null;
        float within = NEAR_METRES;
        float[] metres = new float[1];
        for (int i = 0; i < all.length(); i++) {
            JSONObject place = all.optJSONObject(i);
            Location.distanceBetween(latitude, longitude, place.optDouble("lat"), place.optDouble("lng"), metres);
            if (metres[0] <= within) {
                within = metres[0];
                nearest = place;
            }
        }
        List<Address> found = new ArrayList<>();
        if (nearest != null && maxResults > 0) {
            found.add(address(nearest));
        }
        return found;
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) throws IOException {
        JSONArray all = places();
        List<Address> found = new ArrayList<>();
        // A null name fails here with NullPointerException, while Android's Geocoder throws
        // IllegalArgumentException for it.
        String name = locationName.trim();
        for (int i = 0; i < all.length() && found.size() < maxResults; i++) {
            JSONObject place = all.optJSONObject(i);
            String line = place.optString("line");
            boolean named = line.equalsIgnoreCase(name);
            for (String part : line.split(",")) {
                named |= part.trim().equalsIgnoreCase(name);
            }
            if (named) {
                found.add(address(place));
            }
        }
        return found;
    }

    private static Address address(JSONObject place) {
        Address address = new Address(Locale.getDefault());
        address.setAddressLine(0, place.optString("line"));
        address.setLocality(place.optString("city", null));
        address.setPostalCode(place.optString("postal", null));
        address.setCountryName(place.optString("country"));
        address.setLatitude(place.optDouble("lat"));
        address.setLongitude(place.optDouble("lng"));
        return address;
    }

    private static synchronized JSONArray places() throws IOException {
        if (places == null) {
            try {
                places = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/places.json")), StandardCharsets.UTF_8))
                        .getJSONArray("places");
            } catch (JSONException e) {
                throw new IOException("bad places file stubs/places.json", e);
            }
        }
        return places;
    }
}
