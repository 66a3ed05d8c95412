/*
 * Holds six Spanish fables as libGDX string arrays, one element per line, all built in the
 * constructor. Each text is split on newlines, so element 0 is the title and later elements are
 * lone "#" lines and lines of story text. fables gathers the six titles in a fixed order: hare,
 * bulls, lion and mouse, crow, boy, peacock. A title's index there therefore points to its story
 * array.
 */
package unnamed;

import com.badlogic.gdx.utils.Array;

public final class FableCatalog {
    /**
     * Holds titles only, in the order added below: index 0 is the hare fable's title and index 5
     * the peacock fable's.
     */
    public final Array<String> fables;

    public final Array<String> hareAndTortoise;
    public final Array<String> bullsAndLion;
    public final Array<String> lionAndMouse;
    public final Array<String> crowAndPitcher;
    public final Array<String> boyWhoCriedWolf;
    public final Array<String> peacockAndCrane;
    public Array<String> currentPages;

    public FableCatalog() {
        // Created first because each block below appends its title here right after building its
        // own array.
        fables = new Array<String>();

        // The first line of each fable is its title, which is also added to the fable list.
        hareAndTortoise = new Array<>();
        // Unlike the other five, this text has no "#" line after its title. Element 1 is already
        // story text and "#" lines fall on even indexes from 2. That gives 36 elements: the title,
        // 18 story lines and 17 "#" lines.
        hareAndTortoise.addAll(("la liebre y la tortuga\nHabía una vez una liebre que siempre se burlaba de una tortuga.\n#\n\"¡Eres tan lenta, Tortuga!\" se reía la Liebre.\n#\n\"¡Incluso mi abuela corre más rápido que tú!\"\n#\nUn día, la tortuga, harta de las burlas, desafió a la liebre a una carrera.\n#\n\"¿Y si probamos quién es realmente más rápida, Liebre?\" preguntó la Tortuga.\n#\nLa liebre, segura de su victoria, aceptó el desafío.\n#\n\"¡Esto será pan comido!\" exclamó la Liebre.\n#\nEl día de la carrera, la tortuga comenzó a moverse lentamente pero de manera constante.\n#\n\"¡Adelante, Tortuga, no te detengas!\" animaban los otros animales.\n#\nLa liebre, por otro lado, decidió tomar una siesta al ver que la tortuga estaba muy atrás.\n#\n\"¡Esa tortuga nunca me alcanzará! Voy a tomar una siesta y aún así ganaré\" pensó la Liebre.\n#\nCuando la liebre despertó, se dio cuenta de que la tortuga estaba a punto de cruzar la línea de meta.\n#\n\"¡No puede ser!\" gritó la Liebre.\n#\nCorrió lo más rápido que pudo, pero era demasiado tarde.\n#\nLa tortuga había ganado la carrera.\n#\n\"¡Felicidades, Tortuga!\" exclamaron los otros animales.\n#\n\"Has demostrado que la constancia y la perseverancia son más importantes que la velocidad\".\n#\nY desde aquel día, la Liebre nunca volvió a burlarse de la Tortuga.\n").split("\n"));
        // Only the title string goes into fables and the story stays in its own field, so both
        // must be kept in step when a fable is added or reordered.
        fables.add(hareAndTortoise.get(0));

        bullsAndLion = new Array<>();
        // String.split drops the empty string after the final newline, so no empty element follows
        // the closing line. This text yields 19 elements: the title plus 9 pairs of "#" and a
        // story line.
        bullsAndLion.addAll(("Los Toros y el León\n#\nHabía una vez tres toros que siempre permanecían juntos.\n#\nUn león había estado observándolos durante mucho tiempo, pero no podía atacarlos porque estaban juntos.\n#\nUn día, el león decidió sembrar la discordia entre los toros.\n#\nSe acercó al primer toro y dijo, \"¿Sabías que los otros dos toros hablan mal de ti a tus espaldas?\".\n#\nLuego, fue con los otros dos toros y les dijo lo mismo.\n#\nPronto, los toros comenzaron a pelear entre sí.\n#\n\"¡No puedes confiar en nadie estos días!\"\u201D gruñó un toro.\n#\n\"¡Ni siquiera en tus propios amigos!\" exclamó otro.\n#\nUna vez que los toros se separaron, el león pudo atacar a cada uno de ellos por separado y los derrotó fácilmente.\n").split("\n"));
        fables.add(bullsAndLion.get(0));

        lionAndMouse = new Array<>();
        // Worked count: 11 story lines, each preceded by a "#" line, plus the title give 23
        // elements. The "#" lines sit at odd indexes 1 to 21 and the text at even indexes 2 to 22.
        lionAndMouse.addAll(("El león y el ratón\n#\nHabía una vez un león que dormía tranquilamente cuando un ratón comenzó a correr sobre él.\n#\nDespertado por el ruido, el león atrapó al ratón y estaba listo para comérselo.\n#\n\"Por favor, no me comas\", suplicó el ratón.\n#\n\"Si me dejas ir, te prometo que te devolveré el favor algún día\".\n#\nEl león se rió de la idea de que este pequeño ratón pudiera ayudarlo en algo, pero decidió dejarlo ir de todos modos.\n#\nUnos días más tarde, el león quedó atrapado en una red puesta por unos cazadores.\n#\nIncapaz de liberarse, rugió y rugió.\n#\nEl ratón escuchó los rugidos y corrió hacia ellos.\n#\nAl ver al león atrapado, el ratón royó la red hasta que el león quedó libre.\n#\n\"Ahora ves\", dijo el ratón.\n#\n\"Que incluso un ratón puede ayudar a un león\".\n").split("\n"));
        fables.add(lionAndMouse.get(0));

        crowAndPitcher = new Array<>();
        // 14 pairs of "#" and a story line plus the title give 29 elements.
        crowAndPitcher.addAll(("El cuervo y la jarra\n#\nEn un día caluroso de verano, un cuervo sediento volaba de un lado a otro en busca de agua.\n#\n\"¡Qué sed tengo!\" pensaba el cuervo.\n#\n\"¡Necesito encontrar agua pronto o no sobreviviré!\".\n#\nDespués de mucho buscar, encontró una jarra con un poco de agua en el fondo.\n#\nPero la jarra era alta y el cuello de la jarra era estrecho.\n#\n\"¡Oh, no! ¿Cómo voy a llegar al agua?\" se preguntaba el cuervo.\n#\nPor más que lo intentó, el cuervo no pudo llegar al agua con su pico.\n#\nDesesperado y a punto de rendirse, el cuervo tuvo una idea.\n#\n\"¡Espera un momento! Si no puedo llegar al agua, ¿por qué no hago que el agua venga a mí?\" pensó el cuervo.\n#\nVio unas piedras cerca y empezó a recogerlas con su pico y a soltarlas en la jarra.\n#\nPoco a poco, a medida que las piedras se acumulaban en el fondo de la jarra, el nivel del agua comenzó a subir.\n#\n\"¡Está funcionando! ¡Está funcionando!\" se emocionó el cuervo.\n#\nFinalmente, el agua subió lo suficiente como para que el cuervo pudiera beberla.\n#\n\"¡Lo logré! ¡Lo logré!\" exclamó el cuervo, aliviado y feliz.\n").split("\n"));
        fables.add(crowAndPitcher.get(0));

        boyWhoCriedWolf = new Array<>();
        // This text yields 37 elements: the title plus 18 pairs. Split keeps trailing spaces, so
        // the two story lines that end with spaces after a closing quote keep them.
        boyWhoCriedWolf.addAll(("El Niño que Gritó Lobo\n#\nHabía una vez un niño llamado José que vivía en un pequeño pueblo.\n#\nJosé era conocido por su imaginación desbordante y su amor por las travesuras.\n#\nUn día, se le ocurrió una idea para divertirse a expensas de los aldeanos.\n#\nJosé era el pastor del rebaño de ovejas del pueblo.\n#\nUn día, mientras cuidaba las ovejas, gritó: \"¡Lobo! ¡Lobo! ¡Un lobo está atacando el rebaño!.\"  \n#\nLos aldeanos, al escuchar sus gritos, corrieron para ayudar.\n#\nPero cuando llegaron, no había ningún lobo a la vista.\n#\nJosé se rió y dijo: \"¡Les engañé! ¡No hay ningún lobo!\" .\n#\nLos aldeanos se enfadaron pero le perdonaron.\n#\nSin embargo, José repitió su truco varias veces más.\n#\nCada vez, los aldeanos acudían para ayudar, sólo para descubrir que José les había engañado de nuevo.\n#\nUn día, un lobo de verdad atacó el rebaño.\n#\nJosé gritó: \"¡Lobo! ¡Lobo! ¡Por favor, ayúdenme!.\" \n#\nPero esta vez, nadie vino a ayudar.\n#\nLos aldeanos pensaron que José estaba intentando engañarles de nuevo.\n#\nEl lobo atacó el rebaño, y José no pudo hacer nada para detenerlo.\n#\nEse día, José aprendió una valiosa lección: si mientes constantemente, la gente dejará de creerte, incluso cuando estés diciendo la verdad.\n#\nDesde entonces, José nunca volvió a mentir y se convirtió en un pastor respetado y confiable.\n").split("\n"));
        fables.add(boyWhoCriedWolf.get(0));

        peacockAndCrane = new Array<>();
        // Also 29 elements: the title plus 14 pairs of "#" and a story line.
        peacockAndCrane.addAll(("El Pavo Real y la Grulla\n#\nHabía una vez un pavo real orgulloso que siempre se pavoneaba.\n#\nEste mostraba sus plumas coloridas a todos los animales del bosque.\n#\nUn día, se encontró con una grulla.\n#\n\"¡Mira mis hermosas plumas!\" dijo el pavo real.\n#\n\"¡Son las más bonitas de todo el bosque!\".\n#\n\"¿No te gustaría tener plumas como las mías?\".\n#\nLa grulla miró al pavo real y luego a sus propias plumas grises.\n#\n\"Tus plumas son muy bonitas, es cierto,\" respondió.\n#\n\"Pero yo estoy contenta con las mías\".\n#\n\"¿Cómo puedes estar contenta con esas plumas grises y aburridas?\" preguntó el pavo real, riendo.\n#\n\"Porque aunque no sean tan coloridas como las tuyas,\" dijo la grulla.\n#\n\"me permiten volar alto en el cielo, donde tú no puedes llegar con tus pesadas plumas\".\n#\nEl pavo real se quedó en silencio, mirando cómo la grulla se elevaba en el aire y desaparecía en el cielo azul.\n#\nY así, el pavo real aprendió que la verdadera belleza no siempre es lo que se ve por fuera, sino lo que uno puede hacer con lo que tiene.\n").split("\n"));
        fables.add(peacockAndCrane.get(0));
    }
}
