// Stand-in for androidx AppCompatActivity under another name; e.i_2 and so every screen extends it.
package app.support;

import androidx.appcompat.app.AppCompatActivity;

public class CompatActivity extends AppCompatActivity {
}
