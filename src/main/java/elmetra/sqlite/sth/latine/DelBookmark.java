/*
 * Shows a confirmation screen for deleting one bookmark, with labels in the language passed by the
 * caller. onCreate reads the bookmark's id, name and time, plus the language and zoom settings,
 * from the launching intent, fills the labels and wires two buttons. Yes deletes the bookmark
 * through DatabaseHandler and reopens ListBookmarks, while No reopens it without changes. Either
 * way this screen finishes, and the language and zoom extras are carried back so the list is
 * rebuilt with the same settings.
 */
package elmetra.sqlite.sth.latine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import elmetra.sqlite.sth.latine.dbhelper.DatabaseHandler;

import java.util.Locale;

public class DelBookmark extends Activity {
    /**
     * Zoom settings received from the caller and passed back unchanged to ListBookmarks; each is 0
     * when its extra is absent.
     */
    float przekazanypowiekszenie, przekazanymetryka;
    /**
     * Labels picked by language in onCreate; they stay null for any code other than pl, en, es, fr
     * and it, and a null label shows as empty text.
     */
    String przekazanylang, przekazanyViewValuesnamebookmarks, przekazanyViewValuestimelog,
            dodmbtitletextview, dodmbcommandtextview, dodbuttonYES, dodbuttonNO,dzakladkausunieta,
            dzakladkanieusunieta;
    /**
     * Database id of the bookmark to delete; it stays 0 when the ViewValuesId extra is missing.
     */
    int przekazanyViewValuesId;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.delbookmark);

        Intent intent0_m = getIntent();

        // Each extra is read only if present, so a missing one leaves its field at the default.
        if (intent0_m.hasExtra("mylang")) {
            przekazanylang = intent0_m.getExtras().getString("mylang");
        }

        if (intent0_m.hasExtra("powiekszenie")) {
            przekazanypowiekszenie = intent0_m.getExtras().getFloat("powiekszenie");
        }

        if (intent0_m.hasExtra("metryka")) {
            przekazanymetryka = intent0_m.getExtras().getFloat("metryka");
        }

        if (intent0_m.hasExtra("ViewValuesId")) {
            przekazanyViewValuesId = intent0_m.getExtras().getInt("ViewValuesId");
        }

        if (intent0_m.hasExtra("ViewValuesnamebookmarks")) {
            przekazanyViewValuesnamebookmarks = intent0_m.getExtras().getString("ViewValuesnamebookmarks");
        }

        if (intent0_m.hasExtra("ViewValuestimelog")) {
            przekazanyViewValuestimelog = intent0_m.getExtras().getString("ViewValuestimelog");
        }

        // mylang must be present, since equals is called on it directly, and each matching branch
        // also sets the JVM default Locale for the rest of the process.
        if (przekazanylang.equals("pl")) {
            Locale locale = new Locale("pl");
            Locale.setDefault(locale);
            dzakladkausunieta = "ZAKŁADKA USUNIĘTA";
            dzakladkanieusunieta = "NIE USUNIĘTO ZAKŁADKI";
            dodmbtitletextview = "\nUSUNĄĆ ZAKŁADKĘ?";
            dodmbcommandtextview = "NAZWA ZAKŁADKI:";
            dodbuttonYES = "TAK";
            dodbuttonNO = "NIE";
        }
        if (przekazanylang.equals("en")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            dzakladkausunieta = "The bookmark was deleted.";
            dzakladkanieusunieta = "The bookmark was not deleted.";
            dodmbtitletextview = "\nDELETE BOOKMARK?";
            dodmbcommandtextview = "NAME OF THE BOOKMARK:";
            dodbuttonYES = "YES";
            dodbuttonNO = "NO";
        }
        if (przekazanylang.equals("es")) {
            Locale locale = new Locale("es");
            Locale.setDefault(locale);
            dzakladkausunieta = "Se suprimió el marcador.";
            dzakladkanieusunieta = "No se ha eliminado el marcador.";
            dodmbtitletextview = "\n¿Suprimir el marcador?";
            dodmbcommandtextview = "Nombre del marcador:";
            dodbuttonYES = "SÍ";
            dodbuttonNO = "NO";
        }
        if (przekazanylang.equals("fr")) {
            Locale locale = new Locale("fr");
            Locale.setDefault(locale);
            dzakladkausunieta = "Le signet a été supprimé.";
            dzakladkanieusunieta = "Le signet n'a pas été supprimé.";
            dodmbtitletextview = "\nSUPPRIMER LE SIGNET?";
            dodmbcommandtextview = "NOM DU SIGNET:";
            dodbuttonYES = "OUI";
            dodbuttonNO = "NON";
        }
        if (przekazanylang.equals("it")) {
            Locale locale = new Locale("it");
            Locale.setDefault(locale);
            dzakladkausunieta = "Il segnalibro è stato eliminato.";
            dzakladkanieusunieta = "Il segnalibro non è stato eliminato.";
            dodmbtitletextview = "\nEliminare il segnalibro??";
            dodmbcommandtextview = "Nome del segnalibro::";
            dodbuttonYES = "SI";
            dodbuttonNO = "NO";
        }

        // A touch outside the window does not finish the activity, so the user has to pick Yes or
        // No.
        setFinishOnTouchOutside(false);

        TextView dmbtitletextview_tv = (TextView) findViewById(R.id.dmbtitletextview);
        dmbtitletextview_tv.setText(dodmbtitletextview);

        TextView dmbcommandtextview_tv = (TextView) findViewById(R.id.dmbcommandtextview);
        dmbcommandtextview_tv.setText(dodmbcommandtextview);
        dmbcommandtextview_tv.setBackgroundColor(Color.LTGRAY);

        // The name and time are only displayed, and the delete uses the id alone.
        TextView dmbeditText_et = (TextView) findViewById(R.id.dmbeditText);
        dmbeditText_et.setText(przekazanyViewValuesnamebookmarks);

        TextView dmbtimelogtextview_et = (TextView) findViewById(R.id.dmbtimelogtextview);
        dmbtimelogtextview_et.setBackgroundColor(Color.LTGRAY);
        dmbtimelogtextview_et.setText(przekazanyViewValuestimelog);

        Button dbuttonYES_bt = (Button) findViewById(R.id.dbuttonYES);
        dbuttonYES_bt.setText(dodbuttonYES);
        dbuttonYES_bt.setTextColor(Color.WHITE);
        dbuttonYES_bt.setBackgroundColor(Color.rgb(26,116,23));
        dbuttonYES_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler is opened and closed around the single delete.
                DatabaseHandler db = new DatabaseHandler(getBaseContext());
                db.deleteBookmark(przekazanyViewValuesId);
                db.close();

                // ListBookmarks is started again because the list finished itself when it opened
                // this screen.
                Intent intent1_m = new Intent(getBaseContext(), ListBookmarks.class);
                intent1_m.putExtra("mylang", przekazanylang);
                intent1_m.putExtra("metryka", przekazanymetryka);
                intent1_m.putExtra("powiekszenie", przekazanypowiekszenie);
                startActivity(intent1_m);
                finish();

            }
        });

        Button dbuttonNO_bt = (Button) findViewById(R.id.dbuttonNO);
        dbuttonNO_bt.setText(dodbuttonNO);
        dbuttonNO_bt.setTextColor(Color.WHITE);
        dbuttonNO_bt.setBackgroundColor(Color.rgb(249,13,13));
        dbuttonNO_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No leaves the database untouched and returns to the list with the same language
                // and zoom settings.
                Intent intent1_m = new Intent(getBaseContext(), ListBookmarks.class);
                intent1_m.putExtra("mylang", przekazanylang);
                intent1_m.putExtra("metryka", przekazanymetryka);
                intent1_m.putExtra("powiekszenie", przekazanypowiekszenie);
                startActivity(intent1_m);

                finish();
            }
        });

    }


}
