// Stand-in for the ads SDK's record read from a JSON response (no members are used).
package ads;

import org.json.JSONObject;

public class JsonRecord {
    public final JSONObject json;

    public JsonRecord(JSONObject json) {
        this.json = json;
    }
}
