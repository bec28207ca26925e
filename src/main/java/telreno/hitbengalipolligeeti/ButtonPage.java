/*
 * Menu screen that shows activity_button_page and opens one of the Page1 to Page7 activities from
 * each handler, always through an explicit Intent started from this activity.
 */
package telreno.hitbengalipolligeeti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

public class ButtonPage extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_button_page);

    }
    /**
     * Public, void and taking a single View: this is the signature the platform requires for a
     * handler named by a layout's onClick attribute, and Page2 to Page7 below follow it too.
     */
    public void Page1(View view) {
        Intent intent=new Intent(ButtonPage.this,Page1.class);
        startActivity(intent);
    }

    public void Page2(View view) {
        Intent intent=new Intent(ButtonPage.this,Page2.class);
        startActivity(intent);
    }
    public void Page3(View view) {
        Intent intent=new Intent(ButtonPage.this,Page3.class);
        startActivity(intent);
    }

    public void Page4(View view) {
        Intent intent=new Intent(ButtonPage.this,Page4.class);
        startActivity(intent);
    }
    public void Page5(View view) {
        Intent intent=new Intent(ButtonPage.this,Page5.class);
        startActivity(intent);
    }
    public void Page6(View view) {
        Intent intent=new Intent(ButtonPage.this,Page6.class);
        startActivity(intent);
    }
    public void Page7(View view) {
        Intent intent=new Intent(ButtonPage.this,Page7.class);
        startActivity(intent);
    }

}
