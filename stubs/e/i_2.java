// Stand-in for androidx AppCompatActivity (obfuscated e.i_2); base.BaseActivity and base.ActivityHost extend it.
package e;

import app.support.CompatActivity;

public class i_2 extends CompatActivity {
}
