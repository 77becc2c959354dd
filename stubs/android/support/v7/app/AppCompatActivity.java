// Stand-in for the support library's android.support.v7.app.AppCompatActivity, which uCrop 2.2.0
// (served only in its pre-AndroidX form) names as UCropActivity's base class; the AndroidX class
// takes its place, as a jetified build would have it.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
