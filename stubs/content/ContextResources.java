// Stand-in for androidx ContextCompat.getColor under another name: the same lookup as app.compat.ResourceCompat.
package content;

import app.compat.ResourceCompat;

public class ContextResources extends ResourceCompat {
}
