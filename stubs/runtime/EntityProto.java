// Stand-in for the tag-manager runtime's entity message: a typed node (2 string, 3 number, 4 boolean, 5 named call).
package runtime;

import java.util.ArrayList;
import java.util.List;

public class EntityProto {
    public int type;
    // An unset field is null, so its has-accessor answers false.
    public String string, name;
    public Double number;
    public Boolean bool;
    public final List<EntityProto> children = new ArrayList<>();

    public EntityProto(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public boolean hasString() {
        return string != null;
    }

    public String getString() {
        return string;
    }

    public boolean hasNumber() {
        return number != null;
    }

    public Double getNumber() {
        return number;
    }

    public boolean hasBoolean() {
        return bool != null;
    }

    public Boolean getBoolean() {
        return bool;
    }

    public String getName() {
        return name;
    }

    public List<EntityProto> getChildren() {
        return children;
    }
}
