// Stand-in for androidx AppCompatActivity under another name (see e.i_2).
package base;

public class BaseActivity extends e.i_2 {
}
