// Stand-in for the Kotlin Android Extensions' synthetic views of activity_register (the compiler plugin cannot run here).
package kotlinx.android.synthetic.main.activity_register

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import com.belmelor.video.R

/**
 * Each access here calls findViewById anew, while the Kotlin synthetics cache each view per
 * activity after the first lookup.
 */
val Activity.register_phone: EditText get() = findViewById(R.id.register_phone)
val Activity.register_code: EditText get() = findViewById(R.id.register_code)
val Activity.register_name: EditText get() = findViewById(R.id.register_name)
val Activity.register_invate: EditText get() = findViewById(R.id.register_invate)
val Activity.register_pwd: EditText get() = findViewById(R.id.register_pwd)
val Activity.register_send_code: TextView get() = findViewById(R.id.register_send_code)
val Activity.register: TextView get() = findViewById(R.id.register)
val Activity.delete: ImageView get() = findViewById(R.id.delete)
val Activity.pwd_delete: ImageView get() = findViewById(R.id.pwd_delete)
val Activity.showPwd: ImageView get() = findViewById(R.id.showPwd)
val Activity.mRadioGroup: RadioGroup get() = findViewById(R.id.mRadioGroup)
