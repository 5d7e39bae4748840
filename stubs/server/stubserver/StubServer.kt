/*
 * Local stand-in for the social network's private API (the endpoints of app.inject.SocialApiService,
 * under /api/v1/) and for its sign-in page (/accounts/login/), which the tests and runs cannot reach.
 * It serves the accounts, follow edges, posts, likers, stories, viewers, highlights, archive days and
 * recent searches of data.json (next to this file), keeps follow edges and sessions in memory, and
 * serves generated PNG/MP4 placeholders for the media URLs it hands out. It binds 127.0.0.1 on a free
 * port; its threads are daemon threads, so it ends with its JVM.
 *
 *     val server = StubServer(); val apiBaseUrl = server.start()   // http://127.0.0.1:<port>/api/v1/
 *     server.sessionCookie()   // the cookies a signed-in web view holds for server.rootUrl
 */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/**
 * Requests pass through the synchronized handle, which dispatches on the path: media placeholders,
 * the sign-in form, the root page, or /api/v1/ routes. API routes need a sessionid cookie that is
 * in the open sessions, are tried in list order by method and regex, and answer with JSON built by
 * obj and json, tagged with status ok. A Fail becomes a JSON answer with status fail and the
 * Fail's code, and any other exception becomes a 500. The test helpers change follow edges, likes
 * and sessions under the same lock as handle. Call start before anything reads rootUrl or
 * loginUrl.
 */
class StubServer {
    private class Fail(val code: Int, message: String) : Exception(message)

    private val data: JsonObject = StubServer::class.java.getResourceAsStream("data.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }
    private val now = System.currentTimeMillis() / 1000
    private val pageSize = data["page_size"].asInt
    val selfPk: String = data["self"].asString
    private val users = data["users"].asJsonArray.map { it.asJsonObject }.associateBy { it.s("pk") }
    private val posts = data["posts"].asJsonArray.map { it.asJsonObject }
    private val stories = data["stories"].asJsonArray.map { it.asJsonObject }
    private val highlights = data["highlights"].asJsonArray.map { it.asJsonObject }
    private val gone = HashSet<String>()
    private val edges = LinkedHashSet(data["follows"].asJsonArray.map { it.asJsonArray[0].asString to it.asJsonArray[1].asString })
    private val sessions = HashSet<String>()
    private var server: HttpServer? = null
    lateinit var rootUrl: String
        private set
    val loginUrl get() = rootUrl + "accounts/login/"

    /** Starts serving and returns the API base URL, `http://127.0.0.1:<port>/api/v1/`. */
    fun start(): String {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        s.createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
        // The server's dispatcher thread takes the daemon flag of the thread that starts it.
        Thread { s.start() }.apply { isDaemon = true; start(); join() }
        server = s
        rootUrl = "http://127.0.0.1:${s.address.port}/"
        return rootUrl + "api/v1/"
    }

    fun stop() {
        server?.stop(0)
    }

    /** Opens a session for the signed-in account, as the sign-in form does; returns its cookies. */
    @Synchronized
    fun sessionCookie(): String {
        val id = UUID.randomUUID().toString().replace("-", "")
        sessions += id
        return "sessionid=$id; ds_user_id=$selfPk; csrftoken=${id.take(16)}"
    }

    /** Ends every open session, as the network does when it logs the account out. */
    @Synchronized
    fun endSessions() {
        sessions.clear()
    }

    /** Adds or removes the edge "follower follows followee" (what follow/unfollow do for the account). */
    @Synchronized
    fun setFollow(follower: String, followee: String, on: Boolean) {
        if (on) edges += follower to followee else edges -= follower to followee
    }

    /** The account [pk] disappears for the signed-in account (it blocked it or left): its edges go, its info is "not found". */
    @Synchronized
    fun remove(pk: String) {
        gone += pk
        edges.removeAll { it.first == pk || it.second == pk }
    }

    /** Whether the edge "a follows b" is there now. */
    @Synchronized
    fun follows(a: String, b: String) = (a to b) in edges

    /** Adds or removes [user]'s like of the post [pk] (a test's change of the feed's numbers). */
    @Synchronized
    fun setLike(pk: String, user: String, on: Boolean) {
        val likers = find(posts, pk)["likers"].asJsonArray
        likers.remove(JsonPrimitive(user))
        if (on) likers.add(user)
    }

    /** Whether the edge "follower follows followee" stands now (what a test checks after a follow or unfollow). */
    @Synchronized
    fun isFollowing(follower: String, followee: String) = follows(follower, followee)

    @Synchronized
    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.rawPath
        try {
            when {
                path.startsWith("/media/") -> media(ex, path)
                path == "/accounts/login/" -> login(ex)
                path == "/" -> send(ex, 200, "text/html", "<html><body><p>Signed in.</p></body></html>")
                path.startsWith("/api/v1/") -> {
                    val session = cookies(ex)["sessionid"]
                    if (session == null || session !in sessions) throw Fail(401, "login_required")
                    val sub = path.removePrefix("/api/v1/")
                    val query = form(ex.requestURI.rawQuery)
                    val body = routes.firstNotNullOfOrNull { (method, re, run) ->
                        re.matchEntire(sub)?.takeIf { ex.requestMethod == method }?.let { run(it.groupValues, query) }
                    } ?: throw Fail(404, "Page not found")
                    body.addProperty("status", "ok")
                    send(ex, 200, "application/json", body.toString())
                }
                else -> throw Fail(404, "Page not found")
            }
        } catch (f: Fail) {
            send(ex, f.code, "application/json", obj("message" to f.message, "status" to "fail").toString())
        } catch (e: Exception) {
            send(ex, 500, "text/plain", e.toString())
        }
    }

    private val routes: List<Triple<String, Regex, (List<String>, Map<String, String>) -> JsonObject>> = listOf(
        get("accounts/current_user/") { _, _ -> obj("user" to userInfo(selfPk)) },
        get("users/(\\w+)/info/") { g, _ -> obj("user" to userInfo(known(g[1]))) },
        get("feed/reels_tray/") { _, _ ->
            val shown = users.keys.filter { it == selfPk || follows(selfPk, it) }
            obj("tray" to shown.map { userReel(it) }.filter { it["items"].asJsonArray.size() > 0 })
        },
        get("archive/reel/day_shells/") { _, _ ->
            val days = archiveDays().map { (id, day) ->
                val ts = day.maxOf { taken(it) }
                obj("id" to id, "timestamp" to ts, "mediaCount" to day.size, "reel_type" to "archive_day_reel",
                    "latest_reel_media" to ts, "cover_image_version" to image(day.first().s("pk"), 1080, 1920))
            }
            obj("num_result" to days.size, "more_available" to false, "max_id" to "", "items" to days)
        },
        get("feed/user/(\\w+)/reel_media/") { g, _ -> userReel(visible(g[1])) },
        get("highlights/(\\w+)/highlights_tray/") { g, _ ->
            val pk = visible(g[1])
            obj("tray" to highlights.filter { it.s("owner") == pk }.map { h ->
                val items = h["stories"].asJsonArray.map { id -> stories.first { it.s("pk") == id.asString } }
                val cover = items.first().s("pk")
                obj("id" to h.s("id"), "title" to h.s("title"), "media_count" to items.size, "reel_type" to "highlight_reel",
                    "timestamp" to items.maxOf { taken(it) }, "latest_reel_media" to items.maxOf { taken(it) },
                    "user" to shortUser(pk), "cover_media" to obj("media_id" to "${cover}_$pk", "cropped_image_version" to image(cover, 150, 150)))
            })
        },
        get("friendships/(\\w+)/(followers|following)/") { g, q ->
            val pk = visible(g[1])
            val list = if (g[2] == "followers") edges.filter { it.second == pk }.map { it.first } else edges.filter { it.first == pk }.map { it.second }
            page(list.map { shortUser(it) }, q, obj("big_list" to (list.size > pageSize), "page_size" to pageSize), "users")
        },
        get("media/(\\w+)/list_reel_media_viewer/") { g, q ->
            val story = find(stories, g[1])
            if (story.s("owner") != selfPk) throw Fail(400, "Media not found or unavailable")
            val viewers = story["viewers"].asJsonArray.map { it.asString }
            page(viewers.map { shortUser(it) }, q, obj("user_count" to viewers.size, "total_viewer_count" to viewers.size), "users")
        },
        route("POST", "friendships/(create|destroy)/(\\w+)/") { g, _ ->
            setFollow(selfPk, known(g[2]), g[1] == "create")
            obj("friendship_status" to friendship(g[2]))
        },
        get("feed/reels_media/") { _, q ->
            val reels = JsonObject()
            for (id in q["user_ids"].orEmpty().split(",").filter { it.isNotEmpty() }) {
                val highlight = highlights.firstOrNull { it.s("id") == id }
                val day = archiveDays()[id]
                when {
                    highlight != null -> reels.add(id, reel(id, "highlight_reel", highlight.s("owner"),
                        highlight["stories"].asJsonArray.map { s -> stories.first { it.s("pk") == s.asString } }))
                    day != null -> reels.add(id, reel(id, "archive_day_reel", selfPk, day))
                    id in users -> userReel(id).takeIf { it["items"].asJsonArray.size() > 0 }?.let { reels.add(id, it) }
                }
            }
            obj("reels" to reels)
        },
        get("fbsearch/recent_searches/") { _, _ ->
            obj("recent" to data["recent_searches"].asJsonArray.mapIndexed { i, pk ->
                obj("position" to i.toString(), "client_time" to (now - 3600 * (i + 1)).toString(), "user" to shortUser(pk.asString))
            })
        },
        get("users/search/") { _, q ->
            val text = q["q"].orEmpty().lowercase()
            val found = users.values.filter { u -> u.s("pk") !in gone && listOf("username", "full_name").any { u.s(it).lowercase().contains(text) } }
            val count = q["count"]?.toIntOrNull() ?: 50
            obj("num_results" to minOf(count, found.size), "has_more" to (found.size > count),
                "rank_token" to UUID.randomUUID().toString(), "users" to found.take(count).map { shortUser(it.s("pk")) })
        },
        get("friendships/show/(\\w+)") { g, _ -> friendship(g[1]) },
        get("media/(\\w+)/likers/") { g, _ ->
            val likers = find(posts, g[1])["likers"].asJsonArray.map { shortUser(it.asString) }
            obj("users" to likers, "user_count" to likers.size)
        },
        get("feed/user/(\\w+)/?") { g, q ->
            val pk = visible(g[1])
            val items = posts.filter { it.s("owner") == pk }.sortedBy { it["age_hours"].asInt }.map { post(it) }
            val body = page(items, q, obj("auto_load_more_enabled" to true), "items")
            body.addProperty("num_results", body["items"].asJsonArray.size())
            body.addProperty("more_available", body.has("next_max_id"))
            body
        },
    )

    private fun route(method: String, path: String, run: (List<String>, Map<String, String>) -> JsonObject) = Triple(method, Regex(path), run)

    private fun get(path: String, run: (List<String>, Map<String, String>) -> JsonObject) = route("GET", path, run)

    /** Known user, or the answer the network gives for a missing (or blocking) one. */
    private fun known(pk: String) = if (pk in users && pk !in gone) pk else throw Fail(404, "User not found")

    /** Known user whose lists the account may see: public, the account itself, or followed by it. */
    private fun visible(pk: String): String {
        if (users[known(pk)]!!["is_private"].asBoolean && pk != selfPk && !follows(selfPk, pk)) throw Fail(400, "Not authorized to view user")
        return pk
    }

    /** A story or post by its pk or its id (`<pk>_<owner>`). */
    private fun find(list: List<JsonObject>, id: String) =
        list.firstOrNull { it.s("pk") == id.substringBefore("_") } ?: throw Fail(404, "Media not found or unavailable")

    private fun page(all: List<JsonElement>, q: Map<String, String>, body: JsonObject, key: String): JsonObject {
        val from = q["max_id"]?.toIntOrNull() ?: 0
        val to = minOf(all.size, from + pageSize)
        body.add(key, JsonArray().apply { all.subList(minOf(from, to), to).forEach { add(it) } })
        if (to < all.size) body.addProperty("next_max_id", to.toString())
        return body
    }

    private fun taken(item: JsonObject) = now - 3600L * item["age_hours"].asInt

    /** Self stories by day of age (0 = the last 24 hours), keyed by archive day id. */
    private fun archiveDays() = stories.filter { it.s("owner") == selfPk }.sortedBy { it["age_hours"].asInt }
        .groupBy { it["age_hours"].asInt / 24 }.values.associateBy { day -> "archiveDay:" + day.maxOf { taken(it) } }

    private fun userReel(pk: String) = reel(pk, "user_reel", pk, stories.filter { it.s("owner") == pk && it["age_hours"].asInt < 24 })

    private fun reel(id: String, type: String, owner: String, items: List<JsonObject>): JsonObject {
        val latest = items.maxOfOrNull { taken(it) } ?: 0L
        return obj("id" to id, "latest_reel_media" to latest, "expiring_at" to latest + 86400, "seen" to 0,
            "reel_type" to type, "user" to shortUser(owner), "items" to items.map { story(it) })
    }

    private fun story(s: JsonObject): JsonObject {
        val pk = s.s("pk")
        val owner = s.s("owner")
        val video = s["media_type"].asInt == 2
        val item = obj("taken_at" to taken(s), "pk" to pk, "id" to "${pk}_$owner", "device_timestamp" to taken(s).toString(),
            "media_type" to s["media_type"].asInt, "code" to "C$pk", "client_cache_key" to "key$pk", "filter_type" to 0,
            "original_width" to 1080, "original_height" to 1920, "is_reel_media" to true, "timezone_offset" to 0,
            "photo_of_you" to false, "story_is_saved_to_archive" to false, "source_type" to 3,
            "image_versions2" to candidates(pk, 1920), "user" to shortUser(owner))
        if (video) {
            item.add("video_versions", json(videos(pk, s["height"]?.asInt ?: 1920)))
            item.addProperty("has_audio", true)
            item.addProperty("video_duration", 5.0)
        }
        if (owner == selfPk) {
            val viewers = s["viewers"].asJsonArray.map { it.asString }
            item.add("viewers", json(viewers.take(pageSize).map { shortUser(it) }))
            item.addProperty("viewer_count", viewers.size)
            item.addProperty("total_viewer_count", viewers.size)
        }
        return item
    }

    private fun post(p: JsonObject): JsonObject {
        val pk = p.s("pk")
        val owner = p.s("owner")
        val likers = p["likers"].asJsonArray.map { it.asString }
        val item = obj("taken_at" to taken(p), "pk" to pk, "id" to "${pk}_$owner", "device_timestamp" to taken(p),
            "media_type" to p["media_type"].asInt, "code" to "P$pk", "client_cache_key" to "key$pk", "filter_type" to 0,
            "original_width" to 1080, "original_height" to 1350, "comment_count" to p["comment_count"].asInt,
            "like_count" to likers.size, "has_liked" to (selfPk in likers), "image_versions2" to candidates(pk, 1350),
            "user" to shortUser(owner))
        when (p["media_type"].asInt) {
            2 -> {
                item.add("video_versions", json(videos(pk, 1350)))
                item.addProperty("has_audio", true)
                item.addProperty("video_duration", 8.0)
                item.addProperty("view_count", 10 * likers.size)
            }
            8 -> {
                val children = listOf(1, 2).map { i ->
                    obj("id" to "${pk}${i}_$owner", "pk" to "$pk$i", "carousel_parent_id" to "${pk}_$owner", "media_type" to i,
                        "original_width" to 1080, "original_height" to 1350, "image_versions2" to candidates("$pk$i", 1350),
                        "video_versions" to if (i == 2) videos("$pk$i", 1350) else null, "video_duration" to if (i == 2) 4.0 else null)
                }
                item.add("carousel_media", json(children))
                item.addProperty("carousel_media_count", children.size)
            }
        }
        return item
    }

    /** Image candidates of a 1080 x [height] media, largest first (never square, as the app skips squares). */
    private fun candidates(key: String, height: Int) = obj("candidates" to listOf(1080, 640, 320).map { w -> image(key, w, height * w / 1080) })

    private fun videos(key: String, height: Int) = listOf(101 to 1080, 102 to 720, 103 to 480).map { (type, w) ->
        obj("type" to type, "width" to w, "height" to height * w / 1080, "url" to "${rootUrl}media/${key}_$w.mp4", "id" to "$key$type")
    }

    private fun image(key: String, w: Int, h: Int) = obj("width" to w, "height" to h, "url" to "${rootUrl}media/${key}_${w}x$h.png")

    private fun shortUser(pk: String): JsonObject {
        val u = users.getValue(pk)
        val latest = stories.filter { it.s("owner") == pk && it["age_hours"].asInt < 24 }.maxOfOrNull { taken(it) } ?: 0L
        return obj("pk" to pk, "username" to u.s("username"), "full_name" to u.s("full_name"), "is_private" to u["is_private"].asBoolean,
            "is_verified" to u["is_verified"].asBoolean, "profile_pic_url" to "${rootUrl}media/profile_$pk.png", "profile_pic_id" to "${pk}_pic",
            "has_anonymous_profile_picture" to false, "latest_reel_media" to latest,
            "mutual_followers_count" to users.keys.count { it != pk && follows(selfPk, it) && follows(it, pk) },
            "friendship_status" to friendship(pk))
    }

    private fun userInfo(pk: String): JsonObject {
        val u = users.getValue(pk)
        val pic = obj("width" to 320, "height" to 320, "url" to "${rootUrl}media/profile_$pk.png")
        return shortUser(pk).apply {
            for ((k, v) in listOf("media_count" to posts.count { it.s("owner") == pk }, "follower_count" to edges.count { it.second == pk },
                "following_count" to edges.count { it.first == pk }, "account_type" to 1)) addProperty(k, v)
            addProperty("biography", u.s("biography"))
            addProperty("is_business", false)
            addProperty("has_highlight_reels", highlights.any { it.s("owner") == pk })
            add("hd_profile_pic_versions", JsonArray().apply { add(pic) })
            add("hd_profile_pic_url_info", pic)
        }
    }

    private fun friendship(pk: String) = obj("following" to follows(selfPk, known(pk)), "followed_by" to follows(pk, selfPk),
        "is_private" to users.getValue(pk)["is_private"].asBoolean, "incoming_request" to false, "outgoing_request" to false,
        "is_bestie" to false, "is_restricted" to false)

    private fun login(ex: HttpExchange) {
        var error = ""
        if (ex.requestMethod == "POST") {
            val f = form(String(ex.requestBody.readBytes()))
            val login = data["login"].asJsonObject
            if (f["username"] == login.s("username") && f["password"] == login.s("password")) {
                sessionCookie().split("; ").forEach { ex.responseHeaders.add("Set-Cookie", "$it; Path=/") }
                ex.responseHeaders.add("Location", rootUrl)
                return send(ex, 302, "text/html", "")
            }
            error = "<p>Sorry, your password was incorrect.</p>"
        }
        send(ex, 200, "text/html", "<html><body><h1>Sign in</h1>$error<form method=\"post\" action=\"/accounts/login/\">" +
            "<input name=\"username\" placeholder=\"Username\"><input name=\"password\" type=\"password\" placeholder=\"Password\">" +
            "<button type=\"submit\">Log in</button></form></body></html>")
    }

    private fun media(ex: HttpExchange, path: String) {
        if (path.endsWith(".mp4")) {
            // An ftyp box and an empty free box: the start of an MP4 file, enough as placeholder content.
            val bytes = ByteArrayOutputStream().apply {
                write(byteArrayOf(0, 0, 0, 24)); write("ftypisom".toByteArray()); write(byteArrayOf(0, 0, 2, 0))
                write("isommp41".toByteArray()); write(byteArrayOf(0, 0, 0, 8)); write("free".toByteArray())
            }.toByteArray()
            return send(ex, 200, "video/mp4", bytes)
        }
        // Each image is 8 x 8 pixels of one colour, taken from the path's hash, whatever width and
        // height its URL and the JSON around it name, whereas a real media host returns a picture
        // of the size it lists.
        val img = BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until 8) for (y in 0 until 8) img.setRGB(x, y, path.hashCode())
        send(ex, 200, "image/png", ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray())
    }

    private fun cookies(ex: HttpExchange) = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(";") }
        .map { it.trim().split("=", limit = 2) }.filter { it.size == 2 }.associate { it[0] to it[1] }

    /** Query string or form body; repeated keys are joined with commas. */
    private fun form(raw: String?) = raw.orEmpty().split("&").filter { it.isNotEmpty() }
        .map { it.split("=", limit = 2).map { p -> URLDecoder.decode(p, "UTF-8") } }
        .groupBy({ it[0] }, { it.getOrElse(1) { "" } }).mapValues { it.value.joinToString(",") }

    private fun send(ex: HttpExchange, code: Int, type: String, body: String) = send(ex, code, type, body.toByteArray())

    private fun send(ex: HttpExchange, code: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(code, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.write(body)
    }

    private fun JsonObject.s(key: String): String = get(key).asString

    private fun obj(vararg pairs: Pair<String, Any?>) = JsonObject().apply { pairs.forEach { (k, v) -> json(v)?.let { add(k, it) } } }

    private fun json(v: Any?): JsonElement? = when (v) {
        null -> null
        is JsonElement -> v
        is String -> JsonPrimitive(v)
        is Number -> JsonPrimitive(v)
        is Boolean -> JsonPrimitive(v)
        is List<*> -> JsonArray().apply { v.forEach { add(json(it)) } }
        else -> error("no JSON for $v")
    }
}
