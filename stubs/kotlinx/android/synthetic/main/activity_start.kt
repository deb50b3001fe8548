// Stand-in for the Kotlin Android Extensions' synthetic views of activity_start (the compiler plugin cannot run here).
package kotlinx.android.synthetic.main.activity_start

import android.app.Activity
import android.widget.ImageView
import com.belmelor.video.R

val Activity.logo: ImageView get() = findViewById(R.id.logo)
