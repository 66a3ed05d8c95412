/*
 * Runs one of eleven numbered jobs or a default job, chosen by the kind fixed at construction, all
 * behind the single Runnable interface so any executor or handler can run it. Two untyped slots,
 * source and value, carry the chosen job's inputs, and run casts them to whatever that case
 * expects; nothing else is shared between cases. The jobs include forwarding a future's outcome to
 * a callback, switching menu screens, launching a billing flow, queueing an event, loading HTML,
 * relaying results into a sink and publishing a loaded value under a monitor. toString gives a
 * custom description only for kind 0.
 */
package unnamed;


import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicReference;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.Array;
import java.util.Objects;

/**
 * All three fields are final, so their values are fixed once a constructor returns; where locking
 * is needed, it happens inside the individual cases of run rather than around the runner.
 */
public final class TaskRunner4 implements Runnable {
    /**
     * Selects the branch of run: 0 through 10 each have a case, and any other number, for example
     * 11 or -1, goes to the default branch, which calls source as a Callable and reports to value
     * as a ResultSink. The first constructor always sets 9.
     */
    public final int kind;
    /**
     * Second input slot whose type depends on kind, e.g. the TaskFuture for kind 0, the target
     * AtomicReference for kind 9 and the ResultSink for the default branch.
     */
    public final Object value;
    /**
     * First input slot; for kind 0 it is the TaskCallback, for kind 1 the menu screen, for kind 9
     * the EventLogger and for the default branch the Callable.
     */
    public final Object source;

    /**
     * Builds a kind 9 runner that, when run, loads a value through the logger's context, stores it
     * into the given reference and then notifies a waiter on that reference.
     */
    public TaskRunner4(EventLogger source, AtomicReference value) {
        this.kind = 9;
        this.value = value;
        // A null logger fails here with a NullPointerException, so this constructor never returns
        // a kind 9 runner that would only fail later inside publishResult; value is not checked.
        Objects.requireNonNull(source);
        this.source = source;
    }

    // Loads the value into the reference and wakes any thread waiting on it.
    private void publishResult() {
        // The reference is both the destination and the monitor: holding its lock is required for
        // the notify below, which would otherwise throw IllegalMonitorStateException, and a thread
        // waiting on the same object can only resume after this block releases the lock, by which
        // time set has already run.
        AtomicReference snapshot = (AtomicReference) this.value;
        synchronized (snapshot) {
            // The try/finally makes notify happen even when reading the context, the store or the
            // session key throws, so a waiter is woken either way; in that case the reference
            // keeps its previous content and the exception still leaves run. notify wakes one
            // waiting thread, not all of them.
            try {
                EventLogger logger = (EventLogger) this.source;
                LoggerContext context = logger.context;
                SessionStore store = context.store;
                // The lookup key comes from the context's current session at the moment this runs,
                // with SessionKeys.DEFAULT passed as the second argument; whatever load returns,
                // null included, is what set stores.
                Object parsed = store.load(context.session().key(), SessionKeys.DEFAULT);
                snapshot.set(parsed);
            } finally {
                ((AtomicReference) this.value).notify();
            }
        }
    }

    /**
     * Each case casts source and value to the types it needs, so a runner whose kind does not
     * match its objects fails with ClassCastException only when run, not when built. The method is
     * not synchronized and runs on whichever thread the runner is handed to.
     */
    @Override
    public void run() {
        // Every case ends in return, so no case falls through into the next.
        switch (this.kind) {
            case 0:
                // Kind 0 reports the outcome of a TaskFuture to a TaskCallback, invoking exactly
                // one of onFailure or onSuccess.
                TaskCallback callback = (TaskCallback) this.source;
                TaskFuture task = (TaskFuture) this.value;
                // A future that also implements ThrowableHolder and already holds a throwable is
                // reported at once, without calling Tasks.await; a null throwable falls through to
                // the normal await path.
                if ((task instanceof ThrowableHolder)) {
                    Throwable error = ((ThrowableHolder) task).getThrowable();
                    if (error != null) {
                        callback.onFailure(error);
                        return;
                    }
                }
                Object value;
                try {
                    // Whatever Tasks.await returns, null included, is later passed to onSuccess.
                    value = Tasks.await(task);
                } catch (ExecutionException err) {
                    // ExecutionException is caught first and unwrapped so the callback sees the
                    // underlying failure rather than the wrapper; if the wrapper has no cause,
                    // onFailure receives null.
                    callback.onFailure(err.getCause());
                    return;
                } catch (final Throwable err) {
                    callback.onFailure(err);
                    return;
                }
                // onSuccess sits outside the try, so an exception it throws propagates out of run
                // instead of being turned into an onFailure call.
                callback.onSuccess(value);
                return;
            case 1:
                // Kind 1 handles a menu button: source is the menu screen, whose launcher, ads
                // controller and game are passed on to the next screen, and value is the button's
                // action name.
                SparklingStarMenuScreen holder = (SparklingStarMenuScreen) this.source;
                String action = (String) this.value;
                BillingInterface launcher = holder.launcher;
                AdsController adsController = holder.adsController;
                MainScreen game = holder.game;
                // Actions are compared with ==, which matches only the identical String object;
                // string literals are interned, so an action taken from these same literals
                // selects its branch, while an equal string built at run time does not. An action
                // matching no branch leaves the current screen as it is.
                if (action == "buttonLearningNumbers") {
                    // Each branch hands switchScreen the new screen together with a LoadingScreen;
                    // here the LoadingScreen's first argument is the fixed 16.
                    game.activityHolder.switchScreen(
                            new LearnNumbersScreen(game, adsController, launcher),
                            new LoadingScreen(16, adsController, launcher, game));
                } else if (action == "buttonLearningTime") {
                    ScreenManager sw = game.activityHolder;
                    ClockLessonScreen screen = new ClockLessonScreen(game, adsController, launcher);
                    // Unlike the fixed values in other branches, this LoadingScreen argument is
                    // drawn from fontFactory.randomBetween(2, 5), whose handling of the bounds
                    // belongs to that method.
                    int index = MainScreen.fontFactory.randomBetween(2, 5);
                    sw.switchScreen(screen, new LoadingScreen(index, adsController, launcher, game));
                } else if (action == "buttonSolarSystem") {
                    ScreenManager sw2 = game.activityHolder;
                    // The solar system screen is built with its no-argument constructor and then
                    // filled field by field, so every field it reads must be assigned in this
                    // block before switchScreen hands it over.
                    AudioManager2 screen2 = new AudioManager2();
                    screen2.musicEnabled = true;
                    screen2.adShown = false;
                    screen2.levelIndex = 0;
                    screen2.disposed = false;
                    screen2.assetsLoading = false;
                    screen2.disposables = new Array<>();
                    new Vector2();
                    // Eleven flags, all starting at zero as Java initializes int arrays.
                    screen2.selectionFlags = new int[11];
                    new Array<>();
                    screen2.planetActors = new Array<>();
                    // Nine bodies in order from the Sun outward; the trivia arrays that follow are
                    // one per body in the same order, each holding 25 Spanish sentences. A
                    // trailing comma inside an array initializer adds no element.
                    screen2.planetNames = (new String[]{"sun", "mercury", "venus", "earth", "mars",
                            "jupiter", "saturn", "uranus", "neptune"});
                    screen2.sunTrivia = (new String[]{
                            "¡El Sol es una estrella gigante en el centro de nuestro sistema solar!",
                            "La luz del Sol tarda 8 minutos en llegar a la Tierra.",
                            "El Sol es 1 millón de veces más grande que la Tierra.",
                            "¡El Sol es tan caliente que puede derretir cualquier cosa!",
                            "El Sol está hecho de gases, principalmente hidrógeno y helio.",
                            "¡Sin el Sol, no habría vida en la Tierra!",
                            "La temperatura del Sol puede superar los 15 millones de grados Celsius.",
                            "El Sol parece amarillo, pero en realidad es blanco.",
                            "¡El Sol tiene más de 4,6 mil millones de años!",
                            "El Sol seguirá brillando por otros 5 mil millones de años.",
                            "¡El Sol pesa más de 333,000 veces lo que pesa la Tierra!",
                            "Sin el Sol, el cielo estaría oscuro todo el tiempo.",
                            "El Sol produce energía con explosiones llamadas fusión nuclear.",
                            "¡El Sol tiene manchas oscuras llamadas manchas solares!",
                            "Los animales y plantas dependen del Sol para vivir.",
                            "¡Las auroras boreales ocurren gracias al viento solar del Sol!",
                            "El Sol hace que el agua de los océanos se evapore y forme nubes.",
                            "¡El Sol tiene suficiente gravedad para mantener los planetas en órbita!",
                            "La luz y el calor del Sol son energía natural.",
                            "¡El Sol es la estrella más cercana a la Tierra!",
                            "Sin el Sol, ¡los árboles no podrían hacer fotosíntesis!",
                            "El Sol gira lentamente mientras ilumina nuestro planeta.",
                            "¡Las erupciones solares pueden ser más grandes que la Tierra!",
                            "¡El Sol no se apaga nunca porque quema hidrógeno todo el tiempo!",
                            "Si estuvieras en el Sol, ¡te derretirías al instante!"
                    });
                    screen2.mercuryTrivia = (new String[]{
                            "¡Mercurio es el planeta más cercano al Sol!",
                            "Un día en Mercurio dura 59 días en la Tierra.",
                            "¡Mercurio no tiene lunas ni anillos!",
                            "La superficie de Mercurio está llena de cráteres como la Luna.",
                            "¡La temperatura en Mercurio puede superar los 400°C durante el día!",
                            "Por la noche, Mercurio puede llegar a -180°C.",
                            "¡Mercurio es el planeta más pequeño del sistema solar!",
                            "Aunque está cerca del Sol, Mercurio no es el más caliente.",
                            "¡Un año en Mercurio dura solo 88 días terrestres!",
                            "Mercurio tiene un núcleo de hierro gigante.",
                            "¡Puedes ver a Mercurio sin telescopio al amanecer o al atardecer!",
                            "¡Mercurio viaja más rápido que cualquier otro planeta!",
                            "El tamaño de Mercurio es solo un poco más grande que la Luna.",
                            "¡No hay aire en Mercurio, solo un vacío casi completo!",
                            "Mercurio tiene un campo magnético muy débil.",
                            "¡No llueve en Mercurio porque no tiene atmósfera!",
                            "El planeta fue nombrado por el dios romano del comercio.",
                            "Mercurio tiene acantilados gigantes llamados escarpas.",
                            "¡La gravedad en Mercurio es mucho más débil que en la Tierra!",
                            "Mercurio no tiene volcanes activos, pero sí antiguos.",
                            "¡El Sol se ve tres veces más grande desde Mercurio!",
                            "El hierro representa el 70% de la masa de Mercurio.",
                            "¡Mercurio ha sido visitado por solo dos naves espaciales!",
                            "El cielo en Mercurio es siempre negro porque no tiene atmósfera.",
                            "¡Los días y las noches en Mercurio son extremadamente largos!",
                    });
                    screen2.venusTrivia = (new String[]{
                            "¡Venus es el planeta más caliente del sistema solar!",
                            "Un día en Venus es más largo que un año en la Tierra.",
                            "¡Venus gira en sentido contrario a la mayoría de los planetas!",
                            "La atmósfera de Venus está llena de nubes de ácido sulfúrico.",
                            "¡Venus brilla más que cualquier planeta en el cielo nocturno!",
                            "A Venus se le llama el 'hermano' de la Tierra por su tamaño similar.",
                            "¡Venus no tiene lunas ni anillos!",
                            "La temperatura en Venus supera los 460°C, ¡más caliente que un horno!",
                            "Venus tiene volcanes gigantes y activos.",
                            "El cielo de Venus sería de color naranja y amarillo.",
                            "¡Venus tiene un efecto invernadero extremo!",
                            "A Venus se le conoce como la 'estrella de la mañana' o 'de la tarde'.",
                            "La superficie de Venus está llena de montañas y llanuras.",
                            "¡Una nave no sobreviviría mucho en Venus por su calor extremo!",
                            "Venus no tiene agua líquida, solo calor y gases.",
                            "¡La presión en Venus es como estar bajo 1 km de agua en la Tierra!",
                            "El planeta fue nombrado por la diosa romana del amor y la belleza.",
                            "¡Los vientos en Venus son más rápidos que un avión a reacción!",
                            "Venus está cubierto por una densa capa de nubes.",
                            "Las sondas espaciales han visitado Venus, ¡pero no por mucho tiempo!",
                            "¡Venus es el segundo planeta más cercano al Sol!",
                            "La atmósfera de Venus es 96% dióxido de carbono.",
                            "¡Venus es tan brillante que se puede ver durante el día a veces!",
                            "La gravedad de Venus es similar a la de la Tierra.",
                            "El cielo en Venus nunca muestra estrellas, ¡solo nubes densas!",
                    });
                    // Earth's array is kept in a local because it is assigned twice, as
                    // earthTrivia and again as currentTrivia, so the screen starts on Earth's
                    // facts and both fields refer to the same array object.
                    String[] earthTrivia = new String[]{
                            "¡La Tierra es el único planeta con vida conocida!",
                            "La Tierra está cubierta de un 70% de agua.",
                            "¡El núcleo de la Tierra es tan caliente como la superficie del Sol!",
                            "La atmósfera de la Tierra nos protege de los rayos solares dañinos.",
                            "La Tierra es el tercer planeta desde el Sol.",
                            "¡La Tierra tiene un campo magnético que nos protege del viento solar!",
                            "¡Un día en la Tierra dura 24 horas gracias a su rotación!",
                            "El punto más alto de la Tierra es el Monte Everest.",
                            "¡La Tierra tarda 365 días en orbitar el Sol!",
                            "La gravedad mantiene todo en la Tierra en su lugar.",
                            "La Tierra tiene una sola luna llamada Luna.",
                            "¡Hay más de 8 millones de especies de seres vivos en la Tierra!",
                            "La atmósfera de la Tierra es 21% oxígeno.",
                            "Los océanos de la Tierra tienen volcanes submarinos.",
                            "¡Los continentes se mueven muy lentamente cada año!",
                            "La Tierra pesa aproximadamente 5,972 trillones de toneladas.",
                            "¡Los arcoíris solo se ven en la Tierra debido al agua y la luz!",
                            "La Tierra tiene un diámetro de 12,742 km.",
                            "¡El centro de la Tierra está hecho de hierro y níquel!",
                            "La Tierra es el planeta más denso del sistema solar.",
                            "Los polos de la Tierra están cubiertos de hielo permanente.",
                            "¡La atmósfera de la Tierra tiene 78% de nitrógeno!",
                            "La Tierra es el único planeta donde hay agua líquida en la superficie.",
                            "La Tierra tiene siete continentes y cinco océanos.",
                            "¡La Tierra se formó hace más de 4.5 mil millones de años!",
                    };
                    screen2.earthTrivia = earthTrivia;
                    screen2.marsTrivia = (new String[]{
                            "¡Marte es conocido como el Planeta Rojo por su color!",
                            "La arena de Marte es roja por el óxido de hierro.",
                            "¡Un día en Marte dura 24 horas y 37 minutos!",
                            "¡Un año en Marte equivale a 687 días terrestres!",
                            "Marte tiene dos lunas pequeñas llamadas Fobos y Deimos.",
                            "¡Marte tiene el volcán más grande del sistema solar, Olympus Mons!",
                            "En Marte, la gravedad es solo un tercio de la de la Tierra.",
                            "¡La atmósfera de Marte es 95% dióxido de carbono!",
                            "Marte tiene tormentas de polvo gigantes que pueden cubrir todo el planeta.",
                            "¡Los robots han explorado Marte, como el rover Perseverance!",
                            "En Marte hace mucho frío, con temperaturas de hasta -125°C.",
                            "¡El Monte Olimpo en Marte es tres veces más alto que el Everest!",
                            "Marte tiene cañones gigantes, como el Valles Marineris.",
                            "¡Marte tiene estaciones como la Tierra pero duran el doble de tiempo!",
                            "El cielo de Marte se ve rosado durante el día.",
                            "¡El agua en Marte está congelada en los casquetes polares!",
                            "En Marte, un salto sería tres veces más alto que en la Tierra.",
                            "¡Se han encontrado huellas de antiguos ríos en Marte!",
                            "La superficie de Marte está llena de cráteres y rocas.",
                            "¡Marte es el cuarto planeta desde el Sol!",
                            "Las lunas de Marte son tan pequeñas que parecen asteroides.",
                            "Marte tiene vientos que pueden alcanzar los 100 km/h.",
                            "¡Los científicos están investigando si hubo vida en Marte!",
                            "Marte se ve como una estrella roja brillante desde la Tierra.",
                            "¡Las futuras misiones planean llevar humanos a Marte!",
                    });
                    screen2.jupiterTrivia = (new String[]{
                            "¡Júpiter es el planeta más grande del sistema solar!",
                            "¡En Júpiter cabrían 1,300 Tierras dentro!",
                            "Un día en Júpiter dura solo 10 horas.",
                            "¡Un año en Júpiter equivale a 12 años terrestres!",
                            "Júpiter tiene una Gran Mancha Roja, ¡una tormenta gigante!",
                            "¡La Gran Mancha Roja es más grande que la Tierra!",
                            "Júpiter tiene al menos 79 lunas conocidas.",
                            "¡La luna más grande de Júpiter, Ganimedes, es más grande que Mercurio!",
                            "Júpiter está hecho de gases, como hidrógeno y helio.",
                            "¡Júpiter no tiene una superficie sólida como la Tierra!",
                            "Los anillos de Júpiter son muy tenues y difíciles de ver.",
                            "Júpiter genera más calor del que recibe del Sol.",
                            "¡Júpiter tiene el campo magnético más fuerte de todos los planetas!",
                            "La luna Europa podría tener un océano bajo su superficie.",
                            "¡Los vientos en Júpiter alcanzan hasta 600 km/h!",
                            "Júpiter es el quinto planeta desde el Sol.",
                            "Júpiter tiene auroras brillantes en sus polos.",
                            "¡La Gran Mancha Roja lleva activa más de 300 años!",
                            "Júpiter brilla mucho en el cielo nocturno.",
                            "¡Las lunas de Júpiter fueron descubiertas por Galileo en 1610!",
                            "La gravedad de Júpiter ayuda a proteger a la Tierra de asteroides.",
                            "Júpiter tiene rayas formadas por nubes de gas.",
                            "¡En Júpiter llueve amoníaco congelado!",
                            "La atmósfera de Júpiter está hecha de colores vivos y rayas.",
                            "¡Júpiter pesa más que todos los demás planetas juntos!",
                    });
                    screen2.saturnTrivia = (new String[]{
                            "¡Saturno es famoso por sus hermosos anillos!",
                            "Los anillos de Saturno están hechos de hielo y polvo.",
                            "Saturno es el segundo planeta más grande del sistema solar.",
                            "¡Un año en Saturno equivale a 29.5 años en la Tierra!",
                            "Un día en Saturno dura solo 10.7 horas.",
                            "¡Saturno tiene al menos 145 lunas conocidas!",
                            "La luna Titán de Saturno es más grande que Mercurio.",
                            "Saturno es un gigante gaseoso, hecho de hidrógeno y helio.",
                            "¡La gravedad de Saturno es más débil que la de la Tierra!",
                            "Saturno es el sexto planeta desde el Sol.",
                            "Los anillos de Saturno son tan anchos como 4 Tierras.",
                            "¡Titán tiene ríos y lagos hechos de metano líquido!",
                            "Saturno podría flotar en agua porque es muy ligero.",
                            "Los anillos de Saturno se ven diferentes desde cada ángulo.",
                            "¡Las tormentas en Saturno pueden durar meses!",
                            "La atmósfera de Saturno tiene fuertes vientos y huracanes.",
                            "En Saturno hay un misterioso hexágono en su polo norte.",
                            "¡El hexágono de Saturno es una gigantesca tormenta en forma de polígono!",
                            "Los anillos de Saturno pueden desaparecer de vista según su inclinación.",
                            "Saturno tiene auroras brillantes en sus polos.",
                            "Las nubes de Saturno están hechas de gas y partículas congeladas.",
                            "Los anillos de Saturno tienen pedazos tan pequeños como granos de arena.",
                            "¡Encélado, una luna de Saturno, expulsa chorros de agua al espacio!",
                            "Saturno pesa 95 veces más que la Tierra.",
                            "La distancia de Saturno al Sol es casi 10 veces la de la Tierra.",
                    });
                    screen2.uranusTrivia = (new String[]{
                            "¡Urano gira de lado, como si estuviera tumbado!",
                            "Un día en Urano dura 17 horas y 14 minutos.",
                            "¡Un año en Urano equivale a 84 años en la Tierra!",
                            "Urano es el séptimo planeta desde el Sol.",
                            "Urano es un gigante de hielo, lleno de agua, metano y amoníaco.",
                            "¡El color azul de Urano proviene del metano en su atmósfera!",
                            "Urano tiene 27 lunas conocidas, ¡todas con nombres de obras de Shakespeare!",
                            "Los anillos de Urano son oscuros y difíciles de ver.",
                            "¡La gravedad de Urano es similar a la de la Tierra!",
                            "Urano fue el primer planeta descubierto con un telescopio en 1781.",
                            "¡Hace mucho frío en Urano, hasta -224 °C!",
                            "Urano está inclinado 98 grados, ¡casi completamente de lado!",
                            "Los anillos de Urano tienen menos de 600 millones de años.",
                            "Urano tarda 7 años en completar una vuelta alrededor del Sol.",
                            "¡Los vientos en Urano pueden alcanzar 900 km/h!",
                            "Urano es el tercer planeta más grande del sistema solar.",
                            "¡Urano se ve como una canica azul verdosa en el cielo!",
                            "Las nubes de Urano están hechas de cristales de hielo de metano.",
                            "Los polos de Urano reciben más luz que su ecuador.",
                            "Urano no tiene una superficie sólida, ¡es todo gas y hielo!",
                            "El planeta fue nombrado en honor al dios griego del cielo, Urano.",
                            "Urano está 2,871 millones de kilómetros lejos del Sol.",
                            "¡Las auroras en Urano son muy débiles pero existen!",
                            "Las lunas más grandes de Urano son Titánia y Oberón.",
                            "Urano parece calmo, ¡pero tiene un interior lleno de actividad!",
                    });
                    screen2.neptuneTrivia = (new String[]{
                            "¡Neptuno es el planeta más lejano del Sol!",
                            "Un día en Neptuno dura solo 16 horas.",
                            "Un año en Neptuno equivale a 165 años terrestres.",
                            "¡Los vientos en Neptuno son los más rápidos del sistema solar!",
                            "Neptuno es el octavo planeta del sistema solar.",
                            "¡Es un gigante de hielo como Urano!",
                            "El color azul de Neptuno proviene del metano en su atmósfera.",
                            "Neptuno tiene 14 lunas conocidas, ¡la más grande es Tritón!",
                            "¡Hace mucho frío en Neptuno, hasta -218 °C!",
                            "Los anillos de Neptuno son muy finos y oscuros.",
                            "Neptuno fue descubierto en 1846 gracias a cálculos matemáticos.",
                            "Tritón, la luna de Neptuno, gira en dirección opuesta al planeta.",
                            "Neptuno está a 4,495 millones de kilómetros del Sol.",
                            "¡Una tormenta en Neptuno puede durar años!",
                            "El gran punto oscuro de Neptuno es una enorme tormenta.",
                            "Los vientos en Neptuno pueden alcanzar 2,000 km/h.",
                            "Neptuno tiene un núcleo sólido del tamaño de la Tierra.",
                            "Fue nombrado en honor al dios romano del mar.",
                            "¡Neptuno es invisible a simple vista desde la Tierra!",
                            "La atmósfera de Neptuno está hecha de hidrógeno, helio y metano.",
                            "Neptuno emite más calor del que recibe del Sol.",
                            "Tritón podría tener océanos bajo su superficie helada.",
                            "Neptuno tarda 16 horas en girar sobre su eje.",
                            "Fue el primer planeta encontrado con cálculos, no observación.",
                            "¡Las nubes de Neptuno están hechas de hielo y gas!",
                    });
                    // The screen is marked ready, with state 0, only after every trivia array is
                    // in place.
                    screen2.ready = true;
                    Color background = Color.WHITE;
                    screen2.currentTrivia = earthTrivia;
                    screen2.state = 0;
                    screen2.game = game;
                    screen2.launcher = launcher;
                    screen2.navigator = adsController;
                    // Ads are preloaded on this thread before the switch; each game branch below
                    // does the same before calling switchScreen.
                    adsController.preload();
                    // As in the clock branch, the LoadingScreen argument is random here.
                    int index2 = MainScreen.fontFactory.randomBetween(2, 5);
                    sw2.switchScreen(screen2, new LoadingScreen(index2, adsController, launcher, game));
                } else if (action == "belajarAnatomi") {
                    game.activityHolder.switchScreen(
                            new AnatomyScreen(game, adsController, launcher),
                            new LoadingScreen(15, adsController, launcher, game));
                } else if (action == "buttonGameAddition") {
                    // The addition game is configured by direct field assignment like the solar
                    // system screen: operator text "+", difficulty 1, a first question from 1 and
                    // 2 with 3 in answer and 1 and 2 in the two wrong fields, both scores at zero
                    // and answerPending set.
                    ScreenManager sw3 = game.activityHolder;
                    GameScreen2 screen3 = new GameScreen2();
                    screen3.canTap = true;
                    screen3.soundOn = false;
                    screen3.disposed = false;
                    new Array();
                    new Array();
                    new Array();
                    screen3.labelList = new Array();
                    screen3.balloonList = new Array();
                    screen3.decorImages = new Array();
                    screen3.digitImages = new Array();
                    new Array();
                    screen3.fontList = new Array();
                    screen3.helpToggled = true;
                    // The same five tile pattern names are given to all four arithmetic games;
                    // this game also gets four names for digitRegions and three for decorRegions.
                    screen3.tileRegions = new String[]{"patternTrees", "patternAnimals", "patternZoo", "patternMixed", "patternFish"};
                    screen3.digitRegions = new String[]{"catMock", "catShrug", "catLaughingPointing", "catAnnoyed"};
                    screen3.decorRegions = new String[]{"congratsCat", "congratsCatFrontSign", "catFlies"};
                    screen3.darkMode = false;
                    screen3.operatorText = "+";
                    // Color.valueOf parses each six-digit hex string as red, green and blue with
                    // alpha defaulting to fully opaque; a malformed string would fail here, before
                    // any screen switch.
                    screen3.colors = new Color[]{
                            Color.valueOf("9dddfb"),
                            Color.valueOf("00acff"),
                            Color.valueOf("dbf0fb")
                    };
                    screen3.difficulty = 1;
                    screen3.operandOne = 1;
                    screen3.operandTwo = 2;
                    screen3.answer = 3;
                    screen3.wrongOne = 1;
                    screen3.wrongTwo = 2;
                    screen3.roundCount = 0;
                    screen3.greenScore = 0;
                    screen3.redScore = 0;
                    screen3.answerPending = true;
                    screen3.game = game;
                    screen3.activityContext = launcher;
                    screen3.adHandler = adsController;
                    adsController.preload();
                    // The four arithmetic games use fixed LoadingScreen values: 12 for addition,
                    // 13 for subtraction, 14 for multiplication and 15 for division.
                    int index3 = 12;
                    sw3.switchScreen(screen3, new LoadingScreen(index3, adsController, launcher, game));
                } else if (action == "buttonGameSubtraction") {
                    // Subtraction follows the same pattern under its own field names: operator
                    // "-", difficulty 1, operands 1 and 2 with 3 in correctAnswer, leftNumber and
                    // rightNumber at 1 and 2, counters at zero and awaitingAnswer set.
                    ScreenManager sw4 = game.activityHolder;
                    SubtractionGameScreen screen4 = new SubtractionGameScreen();
                    screen4.inputEnabled = true;
                    screen4.showDebug = false;
                    screen4.disposed = false;
                    screen4.labelList = new Array();
                    screen4.balloons = new Array();
                    screen4.trailingSprites = new Array();
                    screen4.promptSprites = new Array();
                    screen4.fonts = new Array();
                    screen4.muteToggled = true;
                    screen4.tileNames = new String[]{"patternTrees", "patternAnimals", "patternZoo", "patternMixed", "patternFish"};
                    // Three names each for numberImageNames and decorationNames, where the
                    // addition game receives four and three.
                    screen4.numberImageNames = new String[]{"dogLaughingPointing", "dogAnnoyed", "dogShrug"};
                    screen4.decorationNames = new String[]{"congratsDogFrontSign", "congratsDog", "dogFlies"};
                    screen4.darkMode = false;
                    screen4.operatorSymbol = "-";
                    screen4.colorPalette = new Color[]{
                            Color.valueOf("ecd39f"),
                            Color.valueOf("ecd39f"),
                            Color.valueOf("feebc2")
                    };
                    screen4.difficultyLevel = 1;
                    screen4.firstOperand = 1;
                    screen4.secondOperand = 2;
                    screen4.correctAnswer = 3;
                    screen4.leftNumber = 1;
                    screen4.rightNumber = 2;
                    screen4.roundCount = 0;
                    screen4.correctCount = 0;
                    screen4.redCount = 0;
                    screen4.awaitingAnswer = true;
                    screen4.game = game;
                    screen4.context = launcher;
                    screen4.platform = adsController;
                    adsController.preload();
                    int index4 = 13;
                    sw4.switchScreen(screen4, new LoadingScreen(index4, adsController, launcher, game));
                } else if (action == "buttonGameMultiplication") {
                    // Multiplication repeats the setup with operator "x", putting 1, 2 and 3 in
                    // num1, num2 and product and 1 and 2 in wrong1 and wrong2; soundOn is true
                    // here, where the addition game sets it false.
                    ScreenManager sw5 = game.activityHolder;
                    GameScreen screen5 = new GameScreen();
                    screen5.inputEnabled = true;
                    screen5.showDebugLabel = false;
                    screen5.disposed = false;
                    screen5.labels = new Array();
                    screen5.balloons = new Array();
                    screen5.objectArray = new Array();
                    screen5.wrongObjects = new Array();
                    screen5.fontList = new Array();
                    screen5.soundOn = true;
                    screen5.startingBgNames = new String[]{"patternTrees", "patternAnimals", "patternZoo", "patternMixed", "patternFish"};
                    screen5.wrongSprites = new String[]{"giraffeShrug", "giraffeLaughingPointing", "giraffeAnnoyed"};
                    screen5.objectSprites = new String[]{"congratsGiraffe", "congratsGiraffeFrontSign", "giraffeFlies"};
                    screen5.darkMode = false;
                    screen5.operatorSymbol = "x";
                    screen5.colors = new Color[]{
                            Color.valueOf("fcd2d2"),
                            Color.valueOf("f9d5d5"),
                            Color.valueOf("fdeeee")
                    };
                    screen5.difficultyLevel = 1;
                    screen5.num1 = 1;
                    screen5.num2 = 2;
                    screen5.product = 3;
                    screen5.wrong1 = 1;
                    screen5.wrong2 = 2;
                    screen5.roundCount = 0;
                    screen5.greenScore = 0;
                    screen5.redScore = 0;
                    screen5.scoreUpdatePending = true;
                    screen5.game = game;
                    screen5.mainActivity = launcher;
                    screen5.adsController = adsController;
                    adsController.preload();
                    int index5 = 14;
                    sw5.switchScreen(screen5, new LoadingScreen(index5, adsController, launcher, game));
                } else if (action == "buttonGameDivision") {
                    // Division uses ":" as its operator text in keyThreeText, starts at level 1
                    // with 1, 2 and 3 in numerator, denominator and answer, and, unlike the other
                    // games, also receives three lists of number pairs.
                    ScreenManager sw6 = game.activityHolder;
                    BalloonMathScreen screen6 = new BalloonMathScreen();
                    screen6.canAnswer = true;
                    screen6.showDebugLabel = false;
                    screen6.disposed = false;
                    screen6.keyList = new Array();
                    screen6.balloonList = new Array();
                    screen6.decoListA = new Array();
                    screen6.decoListB = new Array();
                    screen6.fonts = new Array();
                    screen6.soundOn = true;
                    screen6.tileNames = new String[]{"patternTrees", "patternAnimals", "patternZoo", "patternMixed", "patternFish"};
                    screen6.decoNamesB = new String[]{"elephantShrug", "elephantLaughingPointing", "elephantAnnoyed"};
                    screen6.decoNamesA = new String[]{"congratselephant", "congratsElephantFrontSign", "elephantFlies"};
                    screen6.darkMode = false;
                    screen6.keyThreeText = ":";
                    screen6.colorPalette = new Color[]{
                            Color.valueOf("ffdcbc"),
                            Color.valueOf("f7cda7"),
                            Color.valueOf("fde6d1")
                    };
                    screen6.level = 1;
                    screen6.numerator = 1;
                    screen6.denominator = 2;
                    screen6.answer = 3;
                    screen6.choice1 = 1;
                    screen6.choice2 = 2;
                    screen6.questionCount = 0;
                    // In every pair the first number divides evenly by the second, e.g. {24, 8}
                    // would leave 3 and {9, 3} leaves 3; first numbers in this list run from 1 to
                    // 12.
                    int[][] easyList = new int[][]{{2, 1}, {4, 1}, {4, 2}, {6, 2}, {6, 3}, {8, 2}, {8, 4}, {9, 3}, {10, 2}, {10, 5}, {1, 1}, {2, 2}, {4, 4}, {12, 2}, {12, 4}};
                    screen6.easyPairs = easyList;
                    // Medium pairs keep the same even-division rule with first numbers from 20 to
                    // 39, e.g. {36, 9} leaves 4.
                    int[][] mediumList = new int[][]{{20, 2}, {20, 4}, {20, 10}, {22, 11}, {24, 12}, {24, 8}, {24, 6}, {24, 4}, {24, 3}, {24, 2}, {25, 5}, {26, 13}, {27, 9}, {27, 3}, {28, 14}, {28, 7}, {28, 4}, {28, 2}, {30, 15}, {30, 10}, {30, 6}, {30, 5}, {30, 3}, {30, 2}, {32, 16}, {32, 8}, {32, 4}, {32, 2}, {34, 17}, {35, 7}, {35, 5}, {36, 18}, {36, 12}, {36, 9}, {36, 6}, {36, 4}, {36, 3}, {36, 2}, {38, 19}, {39, 13}, {39, 3}};
                    screen6.mediumPairs = mediumList;
                    // Hard pairs keep the rule with first numbers from 40 to 60, e.g. {56, 7}
                    // leaves 8 and {60, 15} leaves 4.
                    int[][] hardList = new int[][]{{40, 8}, {40, 5}, {40, 4}, {42, 21}, {42, 14}, {42, 7}, {42, 6}, {42, 3}, {44, 22}, {44, 11}, {44, 4}, {45, 15}, {45, 9}, {45, 5}, {45, 3}, {46, 23}, {48, 24}, {48, 16}, {48, 12}, {48, 8}, {48, 6}, {48, 4}, {48, 3}, {49, 7}, {50, 25}, {50, 5}, {52, 26}, {52, 13}, {52, 4}, {54, 27}, {54, 18}, {54, 9}, {54, 6}, {54, 3}, {55, 11}, {55, 5}, {56, 28}, {56, 14}, {56, 8}, {56, 7}, {56, 4}, {57, 19}, {57, 3}, {58, 58}, {58, 29}, {60, 15}, {60, 12}, {60, 6}, {60, 5}, {60, 4}, {60, 3}};
                    screen6.hardPairs = hardList;
                    // Both counters start at zero, with counting enabled, before the ads
                    // controller is preloaded.
                    screen6.leftCounter = 0;
                    screen6.rightCounter = 0;
                    screen6.countingEnabled = true;
                    screen6.game = game;
                    screen6.launcher = launcher;
                    screen6.platformSupport = adsController;
                    adsController.preload();
                    int index6 = 15;
                    sw6.switchScreen(screen6, new LoadingScreen(index6, adsController, launcher, game));
                }
                // Reached after any kind 1 branch, including when no action matched.
                return;
            case 2:
                // Kind 2: source is the BillingManager whose billing client and launcher activity
                // are used, and value must be a BillingFlowParams.
                BillingManager request = (BillingManager) this.source;
                com.android.billingclient.api.b lifecycle = request.billingClient;
                // Launches the purchase flow for the given params from the launcher activity on
                // whatever thread runs this runner.
                lifecycle.launchBillingFlow(request.launcher, (com.android.billingclient.api.BillingFlowParams) this.value);
                return;
            case 3:
                // Kind 3: value is the object whose r.c receives the remove call, and source is
                // the String passed to it.
                com.google.android.play.core.hsdp.service.b workStore = (com.google.android.play.core.hsdp.service.b) this.value;
                String ruleGroup = (String) this.source;
                workStore.r.c.remove(ruleGroup);
                return;
            case 4:
                // Kind 4: value is the EventQueue and source a Payload array of which only the
                // first element is read; an empty array throws ArrayIndexOutOfBoundsException, and
                // a null first element leaves the queue unchanged.
                EventQueue queue = (EventQueue) this.value;
                Payload event = ((Payload[]) this.source)[0];
                if (event != null) {
                    LockedDeque deque = queue.deque;
                    // The payload is wrapped by Tasks.wrap before the lock is taken, keeping the
                    // synchronized section to the single insertion.
                    DequeEntry item = Tasks.wrap(event);
                    // Locking the deque object itself keeps this insertion from interleaving with
                    // other code that synchronizes on the same deque; addFirst puts the new item
                    // ahead of everything already queued.
                    synchronized (deque) {
                        deque.items.addFirst(item);
                    }
                }
                return;
            case 5:
                // Kind 5: value supplies the dispatcher and source the Message handed to it
                // unchanged.
                ActivityHost holder2 = (ActivityHost) this.value;
                Message msg = (Message) this.source;
                String tag = ClassTagHolder.CLASS;
                holder2.dispatcher.dispatch(msg);
                return;
            case 6:
                // Kind 6: source is the HTML text, loaded with a fixed text/html type and UTF-8
                // encoding; when no web view is attached the text is dropped without error.
                WebViewOwner holder3 = (WebViewOwner) this.value;
                String html = (String) this.source;
                WebViewHost webView = holder3.webView;
                if (webView != null) {
                    webView.loadData(html, "text/html", "UTF-8");
                    return;
                }
                return;
            case 7:
                // Kind 7: value is the PendingTask and source the ZoneDispatcher, whose listener
                // computes a result and whose config sink receives one of cancel, fail or succeed,
                // unless the listener throws an Error, which leaves run without touching the sink.
                PendingTask task2 = (PendingTask) this.value;
                // Cancellation is read before anything else, so a cancelled task never reaches the
                // listener.
                boolean cancelled = task2.isCancelled();
                ZoneDispatcher dispatcher = (ZoneDispatcher) this.source;
                ResultSink sink = dispatcher.config;
                if (cancelled) {
                    sink.cancel();
                    return;
                }
                Object result;
                try {
                    // The listener receives the task itself and runs only once the cancellation
                    // check has passed.
                    result = dispatcher.listener.invoke(task2);
                } catch (final TaskException ex) {
                    // A TaskException is unwrapped when its cause is an Exception, e.g. one
                    // wrapping an IOException passes that IOException to fail; with a null cause
                    // or an Error as cause the TaskException itself is passed.
                    if ((ex.getCause() instanceof Exception)) {
                        Exception cause = (Exception) ex.getCause();
                        sink.fail(cause);
                        return;
                    } else {
                        sink.fail(ex);
                        return;
                    }
                } catch (Exception e) {
                    // Any other Exception from the listener is passed to fail as it is.
                    sink.fail(e);
                    return;
                }
                // succeed is outside the try, so an exception it throws leaves run rather than
                // becoming a fail call.
                sink.succeed(result);
                return;
            case 8:
                // Kind 8: source is a description string sent as the extra value of an error
                // report with a fixed what text; with no controller attached nothing is reported.
                ScreenHolder holder4 = (ScreenHolder) this.value;
                String description = (String) this.source;
                ScreenController controller = holder4.controller;
                if (controller != null) {
                    controller.report("error", "what", "ExoPlayerAdapter error", "extra", description);
                    return;
                }
                return;
            case 9:
                // Kind 9 delegates to publishResult, which the dedicated first constructor sets
                // up.
                publishResult();
                return;
            case 10:
                // Kind 10: value is the Resolver and source the Request, resolved with the
                // resolver's default options and 0 as third argument; the result replaces the
                // content of pending via set, and if resolve throws, pending keeps its old
                // content.
                Resolver resolver = (Resolver) this.value;
                Request request2 = (Request) this.source;
                Options options = resolver.defaults;
                resolver.pending.set(resolver.resolve(request2, options, 0));
                return;
            default:
                // Any kind outside 0 to 10 lands here: source must be a Callable and value the
                // ResultSink that receives its outcome.
                ResultSink sink2 = (ResultSink) this.value;
                try {
                    Callable callable = (Callable) this.source;
                    // succeed is inside the try, so an Exception thrown by succeed itself is also
                    // passed to fail, after succeed has already been called.
                    Object result2 = callable.call();
                    sink2.succeed(result2);
                } catch (Exception e) {
                    sink2.fail(e);
                } catch (final Throwable throwable) {
                    // Throwables that are not Exceptions, such as Errors, are wrapped in a
                    // RuntimeException so that in this branch fail is always given an Exception.
                    RuntimeException error = new RuntimeException(throwable);
                    sink2.fail(error);
                }
                return;
        }
    }

    @Override
    public String toString() {
        // Only kind 0 gets a custom description; every other kind falls back to Object.toString,
        // the class name followed by a hash code.
        switch (this.kind) {
            case 0:
                // The describer is named after this class and is given one node carrying the
                // callback; the final text is whatever ObjectDescriber.toString builds from that
                // chain.
                ObjectDescriber helper = new ObjectDescriber(TaskRunner4.class.getSimpleName());
                TaskCallback callback = (TaskCallback) this.source;
                AppConfig config = new AppConfig();
                config.callback = callback;
                ((AppConfig) helper.tail).next = config;
                // Together with the line above this appends the node: it is linked after the
                // current tail before tail moves to it, so the chain from the head stays
                // connected; the cast above requires helper.tail to be an AppConfig at that point.
                helper.tail = config;
                return helper.toString();
            default:
                return super.toString();
        }
    }

    /**
     * The boolean is ignored. Arguments come in source-then-value order, whereas the
     * three-argument constructor below takes value first, so swapping them puts each object in the
     * other slot and run fails with ClassCastException for the chosen kind.
     */
    public TaskRunner4(Object source, Object value, int kind, boolean unused) {
        this.kind = kind;
        this.source = source;
        this.value = value;
    }

    /**
     * General constructor taking value, then kind, then source; nothing is checked, so null or
     * mismatched objects only show up when run casts or uses them.
     */
    public TaskRunner4(Object value, int kind, Object source) {
        this.kind = kind;
        this.value = value;
        this.source = source;
    }
}
