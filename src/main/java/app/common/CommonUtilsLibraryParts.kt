/*
 * Groups independent helpers in one object. One set converts values for a small script layer: it
 * calls a member by name from a Scope, and it turns Entity trees and plain maps and lists into
 * Value objects. Another set checks and repairs a SQLite table's schema and restricts the database
 * file to its owner. Others give a permission check that also consults app ops, theme-attribute
 * and colour helpers, and thin wrappers that parse animated values from JSON into keyframe lists
 * with an optional scale. The helpers share no state except the per-thread XYZ buffer that
 * isLightColor borrows from ColorMath.
 */
package app.common

import android.content.Context
import android.content.pm.PackageManager
import android.app.AppOpsManager
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.os.Binder
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.M
import android.os.Build.VERSION_CODES.Q
import android.os.Process
import android.text.TextUtils
import android.view.View
import animatable.ColorAnimatable
import animatable.FloatAnimatable
import animatable.PointAnimatable
import animatable.ScaleAnimatable
import appops.AppOpsCompat
import color.ColorMath
import com.google.android.gms.measurement.internal.b_2
import engine.Interpreter
import java.io.File
import java.util.Collections
import json.JsonReader
import keyframes.Keyframe
import kotlin.math.pow
import model.ParseContext
import parser.FloatParser
import parser.ListParser
import parsers.PointFParser
import parser.PointParser
import parser.ScaledValueParser
import parser.ValueParser
import resources.ResourceResolver
import scaling.ScaleUtils
import script.ArrayValue
import script.BooleanValue
import script.Entity
import script.ExpressionValue
import script.NativeFunction
import script.NumberValue
import script.ObjectValue
import script.Scope
import script.StringValue
import script.Value

/**
 * Library code that the minifier merged into CommonUtils: the measurement script engine, its
 * SQLite table checks and bundle helpers (play-services-measurement), androidx.core's
 * PermissionChecker, Material's colour and attribute helpers, Lottie's value parsers. Nothing in
 * the app calls it; it stays out of the build (not-built.txt), the served libraries being the one
 * copy.
 */
object CommonUtilsLibraryParts {

    /**
     * Looks the member name up in the scope first and calls it as a NativeFunction with the
     * interpreter and arguments. Only when the scope lacks that name does it fall back to the
     * built-in hasOwnProperty; any other name throws IllegalArgumentException.
     */
    fun invokeMember(
        scope: Scope,
        member: Value,
        thisObject: Interpreter,
        arguments: MutableList<Value>
    ): Value {
        // The member must be a StringValue; any other Value fails this cast with
        // ClassCastException.
        val member = member as StringValue
        // Because the scope is consulted first, a scope entry named hasOwnProperty shadows the
        // built-in. It must then be a function, or the call throws.
        if (scope.has(member.value)) {
            val value = scope.get(member.value)
            if (value !is NativeFunction) {
                throw IllegalArgumentException(
                    String.format("%s is not a function", member.value)
                )
            }
            return value.call(thisObject, arguments)
        }
        if ("hasOwnProperty" == member.value) {
            // The argument count is checked against 1 before arguments[0] is read.
            ImageBindingAdapters.requireArgCount("hasOwnProperty", 1, arguments)
            // The argument is resolved through the interpreter and compared as a string against
            // the scope's own names. For example, with x bound in the scope, hasOwnProperty("x")
            // gives Value.TRUE.
            return if (scope.has(thisObject.resolve(arguments[0]).asString())) Value.TRUE else Value.FALSE
        }
        throw IllegalArgumentException(
            String.format(
                "Object has no function %s", member.value
            )
        )
    }

    /**
     * Converts an Entity tree into script values. Null gives Value.UNDEFINED, while fromJavaObject
     * maps null to Value.NULL.
     */
    fun fromEntity(entity: Entity?): Value {
        if (entity == null) {
            return Value.UNDEFINED
        }
        // Subtracting 1 maps entity kinds 2 to 5 onto the branches; for example, kind 3 becomes 2
        // and yields a NumberValue. Kind 1 and any other value throw IllegalArgumentException.
        when (entity.kind() - 1) {
            // A string entity without a string payload becomes Value.UNKNOWN, whereas the number
            // and boolean branches wrap null instead.
            1 -> return  if (entity.hasStringValue()) StringValue(entity.stringValue()) else Value.UNKNOWN

            2 -> return  if (entity.hasNumberValue()) NumberValue(entity.numberValue()) else NumberValue(null)

            3 -> return if (entity.hasBooleanValue()) BooleanValue(entity.booleanValue()) else BooleanValue(null)

            // Children are converted recursively in order and kept as the arguments of an
            // ExpressionValue named after the entity, so nesting depth follows the entity tree.
            4 -> {
                val children = entity.children()
                val padded = ArrayList<Value>()
                for (child in children) {
                    padded.add(fromEntity(child))
                }
                return  ExpressionValue(entity.name(), padded)
            }

            else -> throw IllegalArgumentException("Unknown type found. Cannot convert entity")
        }
    }

    /**
     * Ensures the table exists, then compares its columns with the expected ones. Missing required
     * columns throw, optional columns are added, and leftover columns are only logged. A null
     * monitor throws IllegalArgumentException before the database is touched.
     */
    fun verifyTable(
        monitor: b_2?, db: SQLiteDatabase, table: String, createTableIfDoesNotExist: String,
        verifyColumnNames: String, onExtraColumns: Array<String>?
    ) {
        if (monitor == null) {
            throw IllegalArgumentException("Monitor must not be null")
        }
        var c: Cursor? = null
        // A failed lookup is treated like a missing table.
        var doCreate = true
        try {
            c = db.query("SQLITE_MASTER", arrayOf("name"), "name=?", arrayOf(table), null, null, null)
            // A row for the name in SQLITE_MASTER means the table already exists; an empty cursor
            // leaves doCreate true.
            doCreate = !c.moveToFirst()
        } catch (e: SQLiteException) {
            monitor.i.e("Error querying for table", table, e)
        } finally {
            c?.close()
        }
        if (doCreate) {
            // Runs the caller's creation statement when the table was not found or the lookup
            // threw.
            db.execSQL(createTableIfDoesNotExist)
        }
        try {
            val columns: MutableSet<String> = HashSet()
            // LIMIT 0 returns no rows but still carries the table's column names, which is all the
            // check needs.
            c = db.rawQuery(String.format("SELECT * FROM %s LIMIT 0", table), null)
            try {
                Collections.addAll(columns, *c.columnNames)
            } finally {
                if (c != null) {
                    c.close()
                }
            }
            // The list is comma-separated, and trailing empty pieces are dropped, so "a,b," checks
            // a and b, and an empty string checks nothing.
            for (verifyColumn in verifyColumnNames.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                // Removing each found name from the set leaves only unexpected columns behind for
                // the final log.
                if (!columns.remove(verifyColumn)) {
                    // 35 is the combined length of "Table " (6) and " is missing required column:
                    // " (29), so the builder is sized exactly for the message.
                    throw SQLiteException( java.lang.StringBuilder(35 + table.length + verifyColumn.length)
                        .append("Table ")
                        .append(table)
                        .append(" is missing required column: ")
                        .append(verifyColumn)
                        .toString())
                }
            }
            // onExtraColumns is read as pairs of column name and the statement to run when that
            // column is absent, so its length is expected to be even.
            if (onExtraColumns != null) {
                var i = 0
                while (i < onExtraColumns.size) {
                    if (!columns.remove(onExtraColumns[i])) {
                        // The statement runs only when the column is missing. A present column is
                        // removed from the set instead, so it is not reported as extra.
                        db.execSQL(onExtraColumns[i + 1])
                    }
                    i += 2
                }
            }
            // Columns neither required nor listed as optional are reported but tolerated.
            if (!columns.isEmpty()) {
                monitor.i.e("Table has extra columns. table, columns", table, TextUtils.join(", ", columns))
            }
        } catch (e: SQLiteException) {
            // Any SQLite failure in the column check is passed to monitor.f.d and then rethrown to
            // the caller.
            monitor.f.d("Failed to verify columns on table that was just created", table)
            throw e
        }
    }

    /**
     * Maps null, String, Double, Long, Int, Boolean, Map and List to script values, recursing into
     * maps and lists. Any other type, Float included, throws IllegalArgumentException.
     */
    fun fromJavaObject(o: Any?): Value {
        if (o == null) {
            return Value.NULL
        }
        if (o is String) {
            return StringValue(o)
        }
        if (o is Double) {
            return NumberValue(o)
        }
        if (o is Long) {
            // Long and Int become doubles, so a Long above 2^53 loses precision.
            return NumberValue(o.toDouble())
        }
        if (o is Int) {
            return NumberValue(o.toDouble())
        }
        if (o is Boolean) {
            return BooleanValue(o)
        }
        if (o is Map<*, *>) {
            val obj = ObjectValue()
            val map = o as Map<Any?, Any?>
            for (key in map.keys) {
                // The value is converted before the key is checked, so an unsupported value under
                // a null key still throws, even though that entry is then dropped.
                val value = fromJavaObject(map[key])
                if (key != null) {
                    // Keys are stored by toString, so the keys 1 and "1" land on the same
                    // property, and the one seen later wins.
                    obj.put(key.toString(), value)
                }
            }
            return obj
        }
        if (o is List<*>) {
            val obj = ArrayValue()
            for (element in o) {
                val value = fromJavaObject(element)
                // Appending at the current length keeps list order: element n lands at index n.
                obj.put(obj.length(), value)
            }
            return obj
        }
        throw IllegalArgumentException("Invalid value type")
    }

    /**
     * Clears read and write access for everyone, then grants both back to the owner only; the
     * order matters because ownerOnly=false affects all users. A failed step is only logged, and
     * execute bits are left untouched.
     */
    fun restrictDatabasePermissions(monitor: b_2?, db: SQLiteDatabase) {
        if (monitor == null) {
            throw IllegalArgumentException("Monitor must not be null")
        }
        val file = File(db.path)
        if (!file.setReadable(false, false)) {
            monitor.i.c("Failed to turn off database read permission")
        }
        if (!file.setWritable(false, false)) {
            monitor.i.c("Failed to turn off database write permission")
        }
        if (!file.setReadable(true, true)) {
            monitor.i.c("Failed to turn on database read permission for owner")
        }
        if (!file.setWritable(true, true)) {
            monitor.i.c("Failed to turn on database write permission for owner")
        }
    }

    /**
     * Returns PERMISSION_GRANTED, PERMISSION_DENIED when the permission itself is not held, or
     * PERMISSION_DENIED_APP_OP when the permission is held but its app op is not allowed.
     */
    fun hasPermission(context: Context, permission: String): Int {
        val pid = Process.myPid()
        val uid = Process.myUid()
        var packageName = context.packageName
        val res = context.checkPermission(permission, pid, uid)
        if (res != PackageManager.PERMISSION_GRANTED) {
            return PERMISSION_DENIED
        }

        var appOp: String? = null
        // App ops are not consulted below API 23, so holding the permission is enough there.
        if (SDK_INT < M) {
            return PERMISSION_GRANTED
        } else {
            appOp = AppOpsManager.permissionToOp(permission)
        }

        // A permission with no app op is decided by the permission check alone.
        if (appOp == null) {
            return PERMISSION_GRANTED
        }
        // Falls back to the first package sharing this uid when the context gives no package name;
        // no such package means denied.
        if (packageName == null) {
            val packagesForUid = context.packageManager.getPackagesForUid(uid)
            if (packagesForUid == null || packagesForUid.size <= 0) {
                return PERMISSION_DENIED
            }
            packageName = packagesForUid[0]
        }
        val callingUid = Process.myUid()
        var mode: Int
        if (callingUid == uid) {
            val callingPackage = context.packageName
            if (callingPackage == packageName) {
                // On API 29 and later, the op is checked first for the Binder calling uid and
                // then, only if allowed, for this uid with the context's op package name; both
                // must be MODE_ALLOWED.
                if (SDK_INT >= Q) {
                    val mgr = AppOpsCompat.Api29.getManager(context)

                    mode = AppOpsCompat.Api29.checkOp(
                        mgr, appOp,
                        Binder.getCallingUid(), packageName
                    )
                    if (mode == AppOpsManager.MODE_ALLOWED) {
                        mode = AppOpsCompat.Api29.checkOp(
                            mgr, appOp, uid,
                            AppOpsCompat.Api29.getOpPackageName(context)
                        )
                    }
                } else {
                    mode = AppOpsCompat.checkOp(context, appOp, packageName)
                }
            } else {
                mode = AppOpsCompat.checkOp(context, appOp, packageName)
            }
        } else {
            mode = AppOpsCompat.checkOp(context, appOp, packageName)
        }
        // Any mode other than MODE_ALLOWED, such as ignored, errored or default, is reported as
        // -2.
        return if (mode == AppOpsManager.MODE_ALLOWED) {
            PERMISSION_GRANTED
        } else {
            PERMISSION_DENIED_APP_OP
        }
    }

    /**
     * The platform's granted value is 0; -1 and -2 separate a missing permission from a blocked
     * app op.
     */
    const val PERMISSION_GRANTED = PackageManager.PERMISSION_GRANTED

    const val PERMISSION_DENIED: Int = -1
    const val PERMISSION_DENIED_APP_OP: Int = -2


    /**
     * Resolve attr data int.
     *
     * @param context      the context
     * @param attr         the attr
     * @param defaultValue the default value
     * @return the int
     */
    fun resolveAttrData(context: Context?, attr: Int, defaultValue: Int): Int {
        val typedValue = ResourceResolver.resolveTypedValue(context, attr)
        // Returns the raw data field, so a colour attribute gives its ARGB value, while a
        // dimension gives the packed complex value rather than pixels.
        return if (typedValue != null) typedValue.data else defaultValue
    }

    /**
     * Resolve view attr data int.
     *
     * @param view the view
     * @param attr the attr
     * @return the int
     */
    fun resolveViewResource(view: View, attr: Int):Int {
        // The view's canonical class name goes with the lookup; it is null for anonymous or local
        // view classes.
        return ResourceResolver.getResourceId(
            view.context,
            attr,
            view.javaClass.canonicalName
        )
    }

    /**
     * Calculates whether color is light or dark based on the Y component of its CIE XYZ value.
     *
     * @param color color
     * @return `true` if color is light; false otherwise
     */
    fun isLightColor(color: Int): Boolean {
        // Only the exact value 0 short-circuits; other fully transparent colours are still
        // measured, because alpha is ignored below.
        if (color == Color.TRANSPARENT) {
            return false
        }
        // Reuses a per-thread three-element buffer, creating it on first use on each thread.
        var xyz = ColorMath.xyzBuffer.get()
        if (xyz == null) {
            xyz = DoubleArray(3)
            ColorMath.xyzBuffer.set(xyz)
        }
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        if (xyz.size != 3) {
            throw IllegalArgumentException("outXyz must have a length of 3.")
        }
        // Undoes the sRGB curve: channels below 0.04045 are linear, the rest use the 2.4 power.
        // Mid grey 128 gives 0.502, which becomes about 0.216.
        var sr = red / 255.0
        sr = if (sr < 0.04045) sr / 12.92 else ((sr + 0.055) / 1.055).pow(2.4)
        var sg = green / 255.0
        sg = if (sg < 0.04045) sg / 12.92 else ((sg + 0.055) / 1.055).pow(2.4)
        var sb = blue / 255.0
        sb = if (sb < 0.04045) sb / 12.92 else ((sb + 0.055) / 1.055).pow(2.4)
        // All three XYZ components are written to the buffer, but only Y decides the result.
        xyz[0] = 100 * (sr * 0.4124 + sg * 0.3576 + sb * 0.1805)
        xyz[1] = 100 * (sr * 0.2126 + sg * 0.7152 + sb * 0.0722)
        xyz[2] = 100 * (sr * 0.0193 + sg * 0.1192 + sb * 0.9505)
        // Light means relative luminance above half. For greys, 187 gives Y about 0.497 (dark) and
        // 188 gives about 0.503 (light); white gives 1.0.
        return xyz[1] / 100 > 0.5
    }

    /**
     * Scales the alpha of the foreground color and composites it over the background color.
     *
     * @param backgroundColor the backgroundColor color
     * @param foregroundColor the foreground color
     * @param alphaFactor     the factor applied to the foreground alpha
     * @return The composited ARGB color
     */
    fun applyAlpha(
        backgroundColor: Int,
        foregroundColor: Int,
        alphaFactor: Float
    ): Int {
        // The float alpha is rounded to the nearest integer, so 255 × 0.5 = 127.5 becomes 128.
        val alpha = Math.round(Color.alpha(foregroundColor) * alphaFactor)
        // The foreground with its new alpha is composited over the background, so a factor of 0
        // returns the background colour.
        return ColorMath.compositeColors(ColorMath.setAlphaComponent(foregroundColor, alpha), backgroundColor)
    }

    fun <T> parseList(json: JsonReader, composition: ParseContext?, valueParser: ValueParser<T>):List<Keyframe<T>> {
        // Scale 1 keeps the parsed values as they are in the JSON.
        return ListParser.parse(json, composition, 1f, valueParser)
    }

    fun parseFloatValue( json:JsonReader,  composition:ParseContext?) : FloatAnimatable {
        // Floats go through parseList, so they are not scaled.
        return FloatAnimatable(parseList(json, composition, FloatParser.parseFloat), 0)
    }

    fun parseDensityScaledValue(
        json: JsonReader,
        composition: ParseContext?
    ) = parseScaledValue( json, composition, true)


    /**
     * isDp multiplies parsed values by ScaleUtils.density(); otherwise the scale is 1.
     */
    fun parseScaledValue(
        json: JsonReader, composition: ParseContext?, isDp: Boolean
    ) = ScaleAnimatable(
        ListParser.parse(json, composition, if (isDp) ScaleUtils.density() else 1f, ScaledValueParser.INSTANCE)
    )

    fun parsePointValue(
        json: JsonReader,
        composition: ParseContext?
    ) = PointAnimatable(parseList(json, composition, PointParser.INSTANCE))


    /**
     * Unlike parsePointValue, these points are parsed with the density scale and wrapped in a
     * ColorAnimatable.
     */
    fun parsePointFValue(json:JsonReader, composition: ParseContext?):ColorAnimatable = ColorAnimatable(ListParser.parse(json, composition, ScaleUtils.density(), PointFParser.INSTANCE))
}
