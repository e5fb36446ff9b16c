/*
 * Base class for repository tests. Before each test it starts a new server with port 0, points
 * ApiClient at its base URL, and builds the Retrofit instance that api() creates services from;
 * after each test it stops that server. The seed properties read seed.json from the test classpath
 * and give the account and document ids that tests compare against. signIn must come before calls
 * that need an account.
 */
package name.lifelines.app.domain.repository

import com.dornetia.app.ApiClient
import com.dornetia.app.api.AuthApi
import com.dornetia.app.api.UserApi
import com.dornetia.app.api.UserControllerApi
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import io.realm.Realm
import io.realm.RealmConfiguration
import java.util.UUID
import name.lifelines.app.utils.SessionManager
import name.lifelines.stubserver.StubServer
import org.junit.After
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit

/**
 * Runs the server replacement for each test and joins the app's repositories to it as di/ does:
 * NetworkModule's Retrofit, ApiModule's services, RepositoriesModule's and RealmModule's objects.
 */
abstract class StubServerSession {
    protected lateinit var server: StubServer
    private lateinit var retrofit: Retrofit
    protected val context get() = RuntimeEnvironment.getApplication()

    /**
     * Lazy, so seed.json is parsed at most once per test instance and only if used; the !! make a
     * missing resource fail at first use.
     */
    protected val seed: JsonObject by lazy {
        javaClass.classLoader!!.getResourceAsStream("seed.json")!!.reader().use { JsonParser.parseReader(it).asJsonObject }
    }
    /**
     * The first user in the seed is the account signIn logs in with.
     */
    protected val seedUser: JsonObject get() = seed.getAsJsonArray("users")[0].asJsonObject
    protected val seedDocumentIds: Set<UUID>
        get() = seed.getAsJsonArray("documents").map { UUID.fromString(it.asJsonObject["id"].asString) }.toSet()

    @Before
    fun startServer() {
        server = StubServer.start(0)
        // baseUrl is set before the builder is made, so this Retrofit reaches this test's server;
        // each test gets a new server, so a Retrofit kept from an earlier test would point at a
        // stopped one.
        ApiClient.baseUrl = server.baseUrl()
        retrofit = ApiClient.createBuilder(context).build()
    }

    @After
    fun stopServer() = server.stop()

    protected fun <T> api(service: Class<T>): T = retrofit.create(service)

    /**
     * Each call opens a Realm instance with the app's database name and schema version, as
     * SavedFeedsTest does.
     */
    protected fun userRepository(): UserRepository = UserRepositoryImpl(
        api(UserControllerApi::class.java),
        api(UserApi::class.java),
        Realm.getInstance(RealmConfiguration.Builder().name("lifelines").schemaVersion(1).deleteRealmIfMigrationNeeded().build())
    )

    /** Signs in as the seeded user and keeps the token where ApiClient reads it, as LoginPresenter does. */
    protected fun signIn() {
        val token = AuthRepositoryImpl(api(AuthApi::class.java))
            .login(seedUser["email"].asString, seedUser["password"].asString).blockingFirst()
        SessionManager(context).saveAuthToken(token)
    }
}
