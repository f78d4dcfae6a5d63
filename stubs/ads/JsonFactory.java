// Stand-in for the ads SDK's JSON factory hook: builds an object from a JSON response.
package ads;

import org.json.JSONObject;

public interface JsonFactory {
    Object fromJson(JSONObject json);
}
