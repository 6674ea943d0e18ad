package me.garrivik.GrandExchange;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

/**
 * Holds every file and folder path the plugin uses, plus helpers that open, create and fill those
 * files. All paths are plain strings joined with "/" separators. The helpers take these strings,
 * not File objects, so a caller can pass any of the fields below directly.
 */
class FileManager {

    /**
     * The owning plugin instance. Only exportFromJar uses it, to log a warning. The static helpers
     * never touch it and can be called without creating a FileManager.
     */
    GrandExchange plugin;

    /**
     * Only stores the plugin reference. No folder or file is created here, so constructing the
     * manager has no effect on disk.
     */
    FileManager(GrandExchange plugin){
        this.plugin=plugin;
    }

    /**
     * Root of every path below. It is relative, so Java resolves it against the working directory
     * of the running process, not against the location of the plugin jar. Starting the server from
     * another directory therefore makes the plugin read and write a different folder tree.
     */
    static String pluginFolder="plugins/GrandExchange";
    /**
     * Derived paths are computed once, when the class is initialised, in declaration order. A
     * field may only use fields declared above it. None of these fields is final, so assigning a
     * new pluginFolder later leaves configurationFolder and every path built from it on the old
     * root. Each derived path would have to be rebuilt as well.
     */
    static String configurationFolder=pluginFolder+"/configuration";
    static String dataFolder=pluginFolder+"/data";
    static String logsFolder=pluginFolder+"/logs";
    static String backupsFolder=pluginFolder+"/backups";
    /**
     * Example of a resulting value: options is "plugins/GrandExchange/configuration/options.txt".
     * Every configuration file follows this pattern. The configuration folder must exist before
     * any of these files can be created, because neither createNewFile nor FileOutputStream
     * creates parent folders.
     */
    static String options=configurationFolder+"/options.txt";
    static String language=configurationFolder+"/language.txt";
    static String recognized_id_values=configurationFolder+"/recognized_id_values.txt";
    static String recognized_data_values=configurationFolder+"/recognized_data_values.txt";
    static String recognized_enchantment_values=configurationFolder+"/recognized_enchantment_values.txt";
    static String output_item_names_full=configurationFolder+"/output_item_names_full.txt";
    static String output_item_names_abbreviated=configurationFolder+"/output_item_names_abbreviated.txt";
    static String output_enchantment_names_full=configurationFolder+"/output_enchantment_names_full.txt";
    static String output_enchantment_names_abbreviated=configurationFolder+"/output_enchantment_names_abbreviated.txt";
    static String output_potion_effect_names_full=configurationFolder+"/output_potion_effect_names_full.txt";
    static String output_potion_effect_names_abbreviated=configurationFolder+"/output_potion_effect_names_abbreviated.txt";
    /**
     * These names start with "/". In this file they are only compared with equalsIgnoreCase inside
     * exportFromJar, to choose which built-in table to write; no stream is ever opened on them
     * here. Example: JAR_recognized_id_values is "/res/recognized_id_values.txt".
     */
    static String JAR_resFolder="/res";
    /**
     * Each JAR_ name has the same base file name as one configuration path above. The pairing is a
     * naming convention only: exportFromJar receives the two names as separate arguments and does
     * not check that they belong together. Passing a mismatched pair writes one table's contents
     * under another table's file name.
     */
    static String JAR_recognized_id_values=JAR_resFolder+"/recognized_id_values.txt";
    static String JAR_recognized_data_values=JAR_resFolder+"/recognized_data_values.txt";
    static String JAR_recognized_enchantment_values=JAR_resFolder+"/recognized_enchantment_values.txt";
    static String JAR_output_item_names_full=JAR_resFolder+"/output_item_names_full.txt";
    static String JAR_output_item_names_abbreviated=JAR_resFolder+"/output_item_names_abbreviated.txt";
    static String JAR_output_enchantment_names_full=JAR_resFolder+"/output_enchantment_names_full.txt";
    static String JAR_output_enchantment_names_abbreviated=JAR_resFolder+"/output_enchantment_names_abbreviated.txt";
    static String JAR_output_potion_effect_names_full=JAR_resFolder+"/output_potion_effect_names_full.txt";
    static String JAR_output_potion_effect_names_abbreviated=JAR_resFolder+"/output_potion_effect_names_abbreviated.txt";
    /**
     * Data files sit in their own folder, apart from configuration. Example: offers is
     * "plugins/GrandExchange/data/offers.dat". Nothing in this class writes these .dat files;
     * their layout is defined wherever they are opened.
     */
    static String offers=dataFolder+"/offers.dat";
    static String history=dataFolder+"/history.dat";
    static String collection_boxes=dataFolder+"/collection_boxes.dat";
    static String stats=dataFolder+"/stats.dat";
    static String prices=dataFolder+"/prices.dat";
    static String trading=dataFolder+"/trading.dat";
    static String display_items=dataFolder+"/display_items.dat";
    /**
     * The only path under logsFolder. Example: "plugins/GrandExchange/logs/logbook.txt". It has to
     * be created as a folder before anything can be written to this file.
     */
    static String logbook=logsFolder+"/logbook.txt";
    /**
     * These two live in configurationFolder even though they are declared after the data paths.
     * Declaration order only matters where one field refers to another.
     */
    static String blacklisted_worlds=configurationFolder+"/blacklisted_worlds.txt";
    static String whitelisted_regions=configurationFolder+"/whitelisted_regions.txt";
    /**
     * The OLD_ paths point directly into pluginFolder, or into its offers and boxes subfolders.
     * They lie outside the configuration, data, logs and backups layout above. Example:
     * OLD_world_blacklist is "plugins/GrandExchange/world_blacklist.txt".
     */
    static String OLD_world_blacklist=pluginFolder+"/world_blacklist.txt";
    static String OLD_region_whitelist=pluginFolder+"/region_whitelist.txt";
    /**
     * Folder path used as the prefix for the five files below, so it has to be declared before
     * them. Example: OLD_buy_offers is "plugins/GrandExchange/offers/buy.offers".
     */
    static String OLD_offersFolder=pluginFolder+"/offers";
    static String OLD_buy_offers=OLD_offersFolder+"/buy.offers";
    static String OLD_sell_offers=OLD_offersFolder+"/sell.offers";
    static String OLD_infbuy_offers=OLD_offersFolder+"/infbuy.offers";
    static String OLD_infsell_offers=OLD_offersFolder+"/infsell.offers";
    static String OLD_age_offers=OLD_offersFolder+"/age.offers";
    /**
     * Same pattern as OLD_offersFolder. Example: OLD_money_collections is
     * "plugins/GrandExchange/boxes/money.collections".
     */
    static String OLD_boxesFolder=pluginFolder+"/boxes";
    static String OLD_mainbox_collections=OLD_boxesFolder+"/mainbox.collections";
    static String OLD_money_collections=OLD_boxesFolder+"/money.collections";

    /**
     * Opens a file for line-by-line reading. If the file cannot be opened (missing, a directory,
     * or no read permission), it prints the stack trace and returns null instead of throwing.
     * Every caller must check for null before reading. The returned reader belongs to the caller,
     * who has to close it.
     */
    static BufferedReader createReadStream(String filename){
        BufferedReader din=null;
        try{
            // A missing file throws FileNotFoundException. That is an IOException, so it lands in
            // the catch below and din stays null.
            FileInputStream fin=new FileInputStream(filename);
            // No charset is given, so bytes are decoded with the platform default charset. A file
            // with non-ASCII text written under a different default charset can read back with
            // altered characters.
            din=new BufferedReader(new InputStreamReader(fin));
        }catch(IOException e){e.printStackTrace();}
        return din;
    }

    /**
     * Opens a file for writing. An existing file is truncated to zero length at once, before
     * anything is written. A missing file is created, but only if its parent folder exists. On
     * failure it prints the stack trace and returns null. The returned stream belongs to the
     * caller, who has to close it.
     */
    static PrintStream createWriteStream(String filename){
        PrintStream ps=null;
        try{
            // Throws FileNotFoundException when the parent folder is missing or the path names a
            // directory. That exception is caught below, so the method returns null.
            FileOutputStream fout=new FileOutputStream(filename);
            // A PrintStream never throws IOException from its print methods. It only records a
            // write failure, which is visible through checkError(). Errors after the file is open
            // therefore go unnoticed unless the caller checks.
            ps=new PrintStream(fout);
        }catch(IOException e){e.printStackTrace();}
        return ps;
    }

    /**
     * Creates the folder together with any missing parent folders. If the path already exists,
     * nothing happens, even when it exists as a plain file rather than a folder; a later attempt
     * to write inside it will then fail.
     */
    static void createDirectory(String filename){
        File main_dirs=new File(filename);
        // An existing folder is left as it is. Without this check, mkdirs would still leave it in
        // place but return false.
        if(!main_dirs.exists()){
            // The boolean result of mkdirs is not checked, so a failure to create the folder (for
            // example, no write permission) is not reported here. It only shows up when a file
            // inside the folder is opened.
            main_dirs.mkdirs();
        }
    }

    /**
     * Writes one of the built-in default tables to filename. internalFilename only chooses the
     * table: it is compared case-insensitively with the JAR_ names. The lines written are the
     * string literals in the matching branch, not data read from that resource path. The target
     * file is always overwritten, so calling this on a file a user has edited replaces their
     * changes. Precondition: the parent folder of filename already exists.
     */
    void exportFromJar(String internalFilename, String filename){
        String fname=filename;
        // fname holds the same string as filename. Both names refer to the same path throughout
        // the method.
        File file=new File(fname);
        // Only a missing file is created here. An existing file is kept at this step, then
        // truncated when createWriteStream opens it below.
        if(!file.exists()){
            try{
                // Throws IOException when the parent folder is missing or not writable. The
                // failure is only logged; the method continues, and the next step works against
                // the same missing or unwritable location.
                file.createNewFile();
            }catch(IOException e){
                // The message includes the path, so the log shows which location could not be
                // created.
                plugin.logWarning("Unexpected exception while creating a file: "+fname);
                e.printStackTrace();
            }
        }
        // Opening truncates the file, so between here and close() the file on disk holds only part
        // of the table. Anything reading the file during that time sees a shortened table, not the
        // old content.
        PrintStream stream=createWriteStream(fname);
        // The conditions are tested in order, but all JAR_ names are distinct, so at most one
        // branch matches and the order does not change the result. Because the comparison ignores
        // case, "/RES/RECOGNIZED_ID_VALUES.TXT" selects this branch too.
        if(internalFilename.equalsIgnoreCase(JAR_recognized_id_values)){
            // Every table begins with a line starting with "#" that names the table, then an empty
            // line, then one key=value entry per line. println ends each line with the platform
            // line separator, so the file's line endings depend on the operating system it was
            // written on.
            stream.println("# recognized_id_values");
            stream.println("");
            // Entry format for this table: a key of "id" or "id:data", then "=", then aliases
            // separated by commas. Aliases are lowercase and contain no spaces or punctuation. A
            // key without ":" is the base entry for that id. For example, "5=planks,..." stands
            // for id 5, and the line after next, "5:1=darkplank,...", stands for id 5 with data
            // value 1.
            stream.println("1=cleanstone,normalstone,stone,smoothstone");
            stream.println("2=grassblock,grass,grassdirt");
            stream.println("3=dirt,ground");
            stream.println("4=cobble,cobblestone");
            stream.println("5=planks,genericplanks,wood,oakplank,oakplanks,normalplank,genericwood,plank,normalplanks,genericplank,normalwood");
            // Variant entries ":1" to ":3" follow the base entry of the same id. The same layout
            // repeats below for ids 6, 17 and 18.
            stream.println("5:1=darkplank,spruceplank,pineplanks,redwoodplank,redwoodplanks,darkplanks,pineplank,redwoodwood,darkwood,spruceplanks");
            stream.println("5:2=birchwood,birchplanks,lightplank,lightwood,lightplanks,birchplank");
            stream.println("5:3=redplank,redplanks,jungleplank,jungleplanks,redwood");
            stream.println("6=plant,genericplant,normalsapling,genericsapling,normalplant,sapling");
            stream.println("6:1=redwoodsapling,pineplant,sprucesapling,darkplant,spruceplant,redwoodplant,pinesapling,darksapling");
            stream.println("6:2=birchplant,birchsapling,lightplant,lightsapling");
            stream.println("6:3=jungleplant,junglesapling");
            stream.println("7=bedrock,adminium");
            stream.println("8=flowingwater,streamingwater,waterblock");
            stream.println("9=stillwater,stationarywater,watersource,watersourceblock");
            stream.println("10=flowinglava,streaminglava,lavablock");
            stream.println("11=lavasourceblock,stilllava,lavasource,stationarylava");
            stream.println("12=sand");
            stream.println("13=gravel");
            stream.println("14=goldore,goldoreblock");
            stream.println("15=ironore,ironoreblock");
            stream.println("16=coalore,coalblock,coaloreblock");
            stream.println("17=normallog,genericlog,logs,normallogs,genericlogs,log,oaklog,oakwood");
            stream.println("17:1=darklog,sprucelog,redwoodlog,sprucelogs,redwoodlogs,pinelogs,darklogs,pinelog,sprucewood");
            stream.println("17:2=birchlogs,birchlog,lightlogs,lightlog,pinewood");
            stream.println("17:3=junglelog,junglelogs,redlogs,redlog,junglewood");
            stream.println("18=normalleaves,genericleaves,leaves,oakleaves");
            stream.println("18:1=pineleaves,redwoodleaves,spruceleaves,darkleaves");
            stream.println("18:2=lightleaves,birchleaves");
            stream.println("18:3=jungleleaves,cacaoleaves");
            stream.println("19=sponge,cheese");
            stream.println("20=glass,glassblock,normalglass,moltensand");
            stream.println("21=lapisore,lapislazuliore,lapisoreblock,lapislazulioreblock");
            stream.println("22=lapislazuliblock,lapisblock");
            stream.println("23=thrower,shooter,dispenser,ejector");
            stream.println("24=normalsandstone,sandbricks,sandbrick,sandstone,regularsandstone");
            stream.println("24:1=hieroglyphedsandstone,decorativesandstone,hieroglyphssandstone,glyphsandstone,glyphssandstone,hieroglyphsandstone,creeperfacesandstone,glyphedsandstone,chiseledsandstone,hieroglyphicsandstone,carvedsandstone,creepersandstone");
            stream.println("24:2=sandstonetile,sandstoneblock,smoothsandstone,sandstonetiles,cleansandstone,sandstoneblocks,blocksandstone,flatsandstone,sandstonebricks,sandstonebrick");
            stream.println("25=noteblock,musicblock,note");
            stream.println("26=bedparts,halfbed,bedpart,technicalbedblock,halfabed,technicalbed");
            stream.println("27=redstonerail,poweredrails,redstonerails,poweredrail");
            stream.println("28=detectorrails,leverrail,detectorrail,leverrails");
            stream.println("29=slimepiston,stickypiston,slimeypiston,slimypiston");
            stream.println("30=webs,cobweb,spiderweb,web");
            // Id 31 has only ":1" and ":2" entries and no base entry, so no alias in this table
            // maps to plain "31".
            stream.println("31:1=biggrass,longgrass,tallgrass,growinggrass");
            stream.println("31:2=fern,bigfern,tallfern,longplant,bigplant,longfern,tallplant");
            stream.println("32=desertplant,desertshrub,desertgrass,deadshrub,deadplant,shrub,bush,deadbush,deadgrass");
            stream.println("33=piston,normalpiston");
            stream.println("34=extension,pistonblock,pistonpush,pistonair,technicalpiston,pistonextension,fakepiston");
            // Id 35 is the base entry, and 35:1 to 35:15 follow with one line per data value. Ids
            // 159 and 171 further down use the same fifteen data values with the same colour words
            // in the same order.
            stream.println("35=whitewool,wool,lightwool,normalwool");
            stream.println("35:1=orangewool");
            stream.println("35:2=magentawool,violetwool,darkpinkwool,lightpurplewool");
            stream.println("35:3=ltbluewool,lightbluewool");
            stream.println("35:4=yellowwool");
            stream.println("35:5=ltgreenwool,limewool,lightgreenwool");
            stream.println("35:6=ltredwool,ltpinkwool,lightredwool,pinkwool,lightpinkwool");
            stream.println("35:7=graywool,darkgraywool,greywool,darkgreywool");
            stream.println("35:8=lightgraywool,lightgreywool");
            stream.println("35:9=cyanwool,darktealwool,tealwool,darkcyanwool");
            stream.println("35:10=purplewool,darkpurplewool");
            stream.println("35:11=bluewool,deepbluewool,darkbluewool");
            stream.println("35:12=cacaowool,brownwool");
            stream.println("35:13=greenwool,darkgreenwool");
            stream.println("35:14=redwool,darkredwool");
            stream.println("35:15=darkwool,blackwool");
            stream.println("36=pistonmovedblock,blockmovedbypiston,pistonmoveblock,blockpushedbypiston,pistonpushblock,movedbypistonblock");
            stream.println("37=dandelion,yellowflower,yellowdandelion,flower");
            stream.println("38=redflower,rose,redrose,roseflower");
            stream.println("39=mushroom,brownmushroom");
            stream.println("40=redmushroom,whitemushroom,redwhitemushroom,mariomushroom,marioshroom");
            stream.println("41=goldblock,goldingotblock");
            stream.println("42=ironblock,ironingotblock");
            // The ":1" to ":10" entries for 43 correspond to the ":1" to ":7" entries for 44
            // further down. Data values 8 to 10 have entries only under 43.
            stream.println("43=normaldoubleslab,doublesmoothstoneslabs,doublestoneslabs,doublenormalslab,doublenormalslabs,normaldoubleslabs,doublesmoothstoneslab,stonedoubleslabs,doubleslabs,doublestoneslab,stonedoubleslab,smoothstonedoubleslabs,smoothstonedoubleslab,doubleslab");
            stream.println("43:1=doublesandslabs,doublesandstoneslabs,sandstonedoubleslab,doublesandslab,sanddoubleslab,doublesandstoneslab,sandstonedoubleslabs,sanddoubleslabs");
            stream.println("43:2=doublewoodslabs,plankdoubleslab,woodendoubleslabs,doubleplankslabs,wooddoubleslabs,wooddoubleslab,doublewoodenslab,doubleplankslab,doublewoodslab,woodendoubleslab,doublewoodenslabs,plankdoubleslabs");
            stream.println("43:3=doublerockslabs,cobbledoubleslab,doublecobbleslab,rockdoubleslabs,cobblestonedoubleslabs,doublecobbleslabs,doublecobblestoneslab,cobbledoubleslabs,doublecobblestoneslabs,rockdoubleslab,doublerockslab,cobblestonedoubleslab");
            stream.println("43:4=doublebrickslab,doubleclaybrickslabs,doubleclaybrickslab,brickdoubleslabs,claybrickdoubleslabs,doublebrickslabs,claydoubleslab,doubleclayslabs,claybrickdoubleslab,brickdoubleslab,doubleclayslab,claydoubleslabs");
            stream.println("43:5=stonebrickdoubleslabs,stonebrickdoubleslab,doublestonebrickslabs,doublestonebrickslab");
            stream.println("43:6=doublenetherbrickslab,doublenetherbrickslabs,doublenetherslab,doublenetherslabs,netherbrickdoubleslab,netherbrickdoubleslabs,netherdoubleslab,netherdoubleslabs");
            stream.println("43:7=doublequartzslab,doublequartzslabs,quartzdoubleslab,quartzdoubleslabs");
            stream.println("43:8=specialsmoothstoneslab,specialsmoothstoneslabs,specialsmoothslab,specialsmoothslabs,specialstoneslab,specialstoneslabs,specialsmoothstonedoubleslab,specialsmoothstonedoubleslabs,specialsmoothslab,specialsmoothdoubleslabs,specialstoneslab,specialstonedoubleslabs");
            stream.println("43:9=specialsandstoneslab,specialsandstoneslabs,specialsandslab,specialsandslabs,specialstoneslab,specialstoneslabs,specialsandstonedoubleslab,specialsandstonedoubleslabs,specialsandslab,specialsanddoubleslabs,specialstoneslab,specialstonedoubleslabs");
            stream.println("43:10=tiledquartzslab,tiledquartzslabs,tilequartzslab,tilequartzslabs,tiledquartzdoubleslab,tiledquartzdoubleslabs,tilequartzdoubleslab,tilequartzdoubleslabs");
            stream.println("44=stoneslab,stoneslabs,smoothstoneslabs,smoothstoneslab,normalslab,slab,slabs,normalslabs");
            stream.println("44:1=sandslabs,sandstoneslabs,sandslab,sandstoneslab");
            stream.println("44:2=oldwoodenslab");
            stream.println("44:3=cobblestoneslab,cobbleslab,cobblestoneslabs,rockslabs,rockslab,cobbleslabs");
            stream.println("44:4=clayslab,brickslab,brickslabs,claybrickslabs,claybrickslab,clayslabs");
            stream.println("44:5=stonebrickslab,stonebrickslabs");
            stream.println("44:6=netherbrickslab,netherbrickslabs,netherslab,netherslabs");
            stream.println("44:7=quartzslab,quartzslabs");
            stream.println("45=normalbrick,claybricks,normalbricks,bricks");
            stream.println("46=dynamite,tntblock,tnt,nitroglycerine,nitro");
            stream.println("47=bookcase,bookshelves,books,bookcases,shelves,bookshelf,library,shelf");
            stream.println("48=mossstone,mosscobblestone,mosstone,mossystone,mosscobble,mossycobble,mossycobblestone");
            stream.println("49=obsidian");
            stream.println("50=torch");
            stream.println("51=fire,flames");
            stream.println("52=mobspawn,spawnbox,spawner,mobcage,monstercage,mobspawner,pigbox,monsterspawner,pigcage,spawn,mobbox,spawnerbox,pigspawn,monsterbox,pigspawner,monsterspawn");
            stream.println("53=woodenstairs,woodstairs,normalstairs,normalwoodstairs,plankstairs,normalplankstairs,normalwoodenstairs");
            stream.println("54=chest,doublechest");
            stream.println("55=technicalredstonewire,technicalwireblock,redstonewireblock,technicalredstone");
            stream.println("56=diamondore,diamondoreblock,dore");
            stream.println("57=diamondblock,dblock");
            stream.println("58=craftingbench,bench,toolbench,craftingblock,craftingtable,crafttable,workbench,crafting");
            stream.println("59=technicalwheatblock,wheatblock,technicalgrainblock,grainblock");
            stream.println("60=fertileground,fertilesoil,farmland,farmingsoil,fertileland,farmsoil,soil");
            stream.println("61=furnace,oven");
            stream.println("62=burningfurnace,burningoven");
            stream.println("63=technicalsignpost,standingsign,halfasign,signpart,signpostblock,halfsign,technicalpostblock,technicalpost,postblock,technicalsignpostblock");
            stream.println("64=doorblock,halfwoodendoor,technicaldoorblock,halfdoor,halfadoor,woodendoorpart,doorpart,technicaldoor,technicalwoodendoorblock,woodendoorblock,halfawoodendoor,technicalwoodendoor");
            stream.println("65=ladder,ladders");
            stream.println("66=normalrails,rails,rail,normalrail");
            stream.println("67=cobblestairs,cobblestonestairs,stonestairs");
            stream.println("68=signboard,signplanks,technicalsign,technicalsignblock,signblock,hangingsign,floatingsign,technicalwallsignblock,signplank,wallsignblock,technicalwallsign");
            stream.println("69=switch,lever");
            stream.println("70=stonepressureplate,smoothstonepressureplate,stoneplate,stonepressure,smoothstoneplate");
            stream.println("71=irondoorblock,halfairondoor,technicalirondoor,technicalirondoorblock,halfirondoor");
            stream.println("72=woodenpressureplate,plankpressure,woodenpressure,woodpressureplate,plankplate,woodenplate,woodplate,woodpressure,plankpressureplate");
            stream.println("73=redstoneore,redstoneoreblock");
            stream.println("74=glowingredstoneore");
            stream.println("75=torchoff,redstonetorchout,outredstonetorch,offredstonetorch,offtorch,redstonetorchoff");
            stream.println("76=redstonetorch,redstonetorchon,onredstonetorch");
            stream.println("77=stonebutton,press,but,button,stonebut,stonepress");
            stream.println("78=snowlayer,snowoverlay");
            stream.println("79=ice,iceblock");
            stream.println("80=snowblock");
            stream.println("81=cactusplant,cactusblock,cactus");
            stream.println("82=clayblock,clayore,clayoreblock");
            stream.println("83=technicalsugarblock,technicalsugarcaneblock,sugarcaneblock,technicalcaneblock,sugarblock,technicalreed,technicalreedblock,technicalcane,caneblock,reedblock,technicalsugarcane");
            stream.println("84=musicbox,musicplayer,jukebox");
            stream.println("85=fence,fences");
            stream.println("86=pumpkin,normalpumpkin,pumpkinblock");
            stream.println("87=netherrock,netherrack,netherore,netherblock");
            stream.println("88=nethersand,quicksand,soulsand");
            stream.println("89=glowstone,glowstoneore,glowrock,lightore,glowore,lightstone,glowstonerock,glowstoneblock,lightrock");
            stream.println("90=portal,portalblock");
            stream.println("91=lantern,lightedpumpkin,pumpkinlamp,jacklantern,jackolantern,litpumpkin,pumpkinlantern,jacko");
            stream.println("92=groundcake,squarecake,technicalcake,cakesquare,technicalcakeblock");
            stream.println("93=repeateroff,redstonerepeaterblock,technicalrepeater,offdiode,technicalrepeaterblock,offrepeater,diodeblock,technicalredstonerepeaterblock,redstonerepeateroff,repeaterblock,offredstonerepeater,technicaldiode,technicaldiodeblock,diodeoff,technicalredstonerepeater");
            stream.println("94=repeateron,redstonerepeateron,onrepeater,ondiode,onredstonerepeater,diodeon");
            stream.println("95=lockedchest,steveochest");
            stream.println("96=falldoor,trapwindow,trapdoor,trap");
            stream.println("97=normalsilverfish,smoothstonesilverfish,stonesilverfishblock,stonesilverfish,stonemonsteregg,smoothstonemonsteregg,normalsilverfishblock,smoothstonesilverfishblock");
            stream.println("97:1=cobblestonesilverfish,cobblesilverfishblock,cobblestonemonsteregg,cobblemonsteregg,cobblesilverfish,cobblestonesilverfishblock");
            stream.println("97:2=bricksmonsteregg,brickmonsteregg,stonebrickssilverfishblock,bricksilverfish,stonebricksilverfishblock,stonebrickssilverfish,stonebricksilverfish,stonebrickmonsteregg,brickssilverfish,stonebricksmonsteregg,brickssilverfishblock,bricksilverfishblock");
            stream.println("98=cleanstonebricks,stonebricks,stonebrick,normalstonebricks,normalstonebrick,cleanstonebrick");
            stream.println("98:1=mossybricks,grassybrick,vinestonebrick,vinesstonebricks,grassystonebrick,mossbrick,grassbrick,vinesstonebrick,vinesbrick,vinebricks,vinesstone,grassybricks,grassystonebricks,grassstone,vinebrick,vinesbricks,mossstonebrick,mossybrick,grassystone,grassstonebrick,vinestonebricks,mossystonebrick,mossystonebricks,mossstonebricks,grassbricks,vinestone,mossbricks,grassstonebricks");
            stream.println("98:2=brokenbrick,brokenstonebrick,brokenbricks,crackedstonebrick,brokenstonebricks,crackedstonebricks,crackedbrick,brokenstone,crackedstone,crackedbricks");
            stream.println("98:3=carvedbricks,carvedstone,chiseledstone,chiseledstonebricks,carvedstonebricks,chiseledbricks,carvedstonebrick,chiseledstonebrick,chiseledbrick,carvedbrick");
            stream.println("99=mushroomblock,brownmushroomblock,tallbrownmushroom,tallmushroom,hugemushroom,hugebrownmushroom");
            stream.println("100=redmushroomblock,tallredmushroom,hugeredmushroom");
            stream.println("101=chain,chains,ironwindows,ironwindow,bars,ironchains,bar,ironbars,ironchain");
            stream.println("102=glasspanes,window,thinwindow,glasswindows,glasswindow,thinwindows,windows,thinglass,glasspane,panes,pane");
            stream.println("103=melonblock");
            stream.println("104=pumpkinstem,pumpkinplant,stem");
            stream.println("105=melonplant,melonstem");
            stream.println("106=vines,vine,ivy");
            stream.println("107=fencegate,gates,fencegates,gate");
            stream.println("108=claybrickstairs,claystairs,brickstairs");
            stream.println("109=stonebrickstairs");
            stream.println("110=mushroomdirt,mushroomspores,mushroomgrass,mushroomspore,mycelium,shroomdirt,browngrassdirt,deadgrassdirt");
            stream.println("111=waterlily,lilypad,waterflower,waterpad,lilyplant,waterplant,lilyflower,flowerpad");
            stream.println("112=netherbricks,netherbrick");
            stream.println("113=netherbrickfences,netherbrickfence,netherfences,netherfence,netherrackfence,netherrackfences");
            stream.println("114=netherstairs,netherrackstairs,netherbrickstairs");
            stream.println("115=technicalwarts,wartsblock,wartblock,technicalnetherwarts,technicalnetherwart,technicalwart,netherwartsblock,netherwartblock");
            stream.println("116=enchantingtable,magictable,experiencetable,enchanttable,enchantmenttable,exptable,xptable");
            stream.println("117=technicalbrewingtable,brewstandblock,brewingtableblock,technicalstandblock,technicalbrewtable,standblock,technicalbrewingstandblock,technicalbrewstand,brewtableblock,brewingstandblock,technicalbrewingstand,technicalstand");
            stream.println("118=cauldronblock,technicalkettle,technicalcauldron,kettleblock");
            stream.println("119=endportalblock,theendportal,theenderportal,endportal,enderportalblock,enderportal");
            stream.println("120=enderportalframe,enderportalframeblock,endportalframeblock,theenderportalframeblock,theendportalframe,theendportalframeblock,endportalframe,theenderportalframe");
            stream.println("121=endcobble,endrock,endersand,enderrock,endcobblestone,enderstone,endstone,endercobblestone,endsand,endercobble");
            stream.println("122=dragonegg,endegg");
            stream.println("123=glowlamp,redstonelamp,lightblock,netherlamp,glowstonelamp,lamp,lamppost,redstoneblock,redlamp");
            stream.println("124=onlightblock,onredstoneblock,activelamp,activelamppost,onglowstonelamp,activeredstoneblock,activeredlamp,activenetherlamp,onlamp,onglowlamp,onnetherlamp,activeredstonelamp,onredlamp,activeglowstonelamp,onredstonelamp,activelightblock,activeglowlamp,onlamppost");
            stream.println("125=pinewooddoubleslab,doublespruceplankslabs,normalwooddoubleslab,doublenormalwoodslab,darkplankdoubleslab,birchplankdoubleslab,birchwooddoubleslab,redwooddoubleslab,pinewoodendoubleslab,doublebirchplankslabs,doublejunglewoodenslabs,doublepinewoodenslabs,doubleredwoodslab,sprucewooddoubleslabs,spruceplankdoubleslabs,doublejunglewoodslabs,birchwoodendoubleslab,darkwooddoubleslab,doubledarkwoodslab,sprucewooddoubleslab,doublesprucewoodslab,doubledarkplankslabs,junglewoodendoubleslabs,junglewoodendoubleslab,darkwooddoubleslabs,darkplankdoubleslabs,normalplankdoubleslab,junglewooddoubleslabs,birchwoodendoubleslabs,doublesprucewoodenslab,darkwoodendoubleslab,redwoodendoubleslabs,birchplankdoubleslabs,spruceplankdoubleslab,pinewooddoubleslabs,pineplankdoubleslab,darkwoodendoubleslabs,doublepinewoodenslab,doublenormalwoodenslabs,doublebirchwoodenslabs,doublebirchplankslab,redwooddoubleslabs,jungleplankdoubleslab,doublejunglewoodslab,pinewoodendoubleslabs,normalplankdoubleslabs,redwoodendoubleslab,birchwooddoubleslabs,redplankdoubleslabs,doubleredplankslab,sprucewoodendoubleslabs,doublepineplankslab,doublebirchwoodslab,jungleplankdoubleslabs,doublebirchwoodenslab,doubledarkwoodslabs,doublesprucewoodslabs,doublenormalplankslabs,doublenormalplankslab,doublenormalwoodenslab,doubledarkplankslab,junglewooddoubleslab,doubledarkwoodenslab,doublebirchwoodslabs,doublejungleplankslabs,doublepinewoodslabs,doublejungleplankslab,doublepineplankslabs,pineplankdoubleslabs,doubleredwoodenslab,normalwoodendoubleslab,redplankdoubleslab,doubleredwoodenslabs,doubledarkwoodenslabs,sprucewoodendoubleslab,doublesprucewoodenslabs,doublepinewoodslab,doubleredplankslabs,normalwooddoubleslabs,doublenormalwoodslabs,doublespruceplankslab,normalwoodendoubleslabs,doublejunglewoodenslab,doubleredwoodslabs");
            stream.println("126=birchwoodslab,pinewoodslabs,darkwoodenslabs,spruceplankslab,sprucewoodslab,normalwoodenslabs,redwoodslab,junglewoodslab,birchwoodenslabs,redwoodslabs,redwoodenslabs,darkwoodslab,sprucewoodenslabs,junglewoodslabs,sprucewoodslabs,redwoodenslab,birchplankslabs,birchplankslab,jungleplankslab,junglewoodenslab,normalplankslabs,darkplankslabs,pinewoodenslab,jungleplankslabs,normalplankslab,darkplankslab,birchwoodslabs,pineplankslab,pinewoodenslabs,normalwoodenslab,sprucewoodenslab,pinewoodslab,redplankslab,darkwoodenslab,normalwoodslab,spruceplankslabs,normalwoodslabs,pineplankslabs,junglewoodenslabs,birchwoodenslab,redplankslabs,darkwoodslabs");
            stream.println("127=cacaoplant,cacaoblock,cacaotree,cacaoplantblock");
            stream.println("128=sandbrickstairs,sandstonestairs,desertstairs,sandstairs,pyramidstairs");
            stream.println("129=emeraldore,rubyore,emeraldoreblock,rubyoreblock");
            stream.println("130=endchest,enderchest,darkchest,teleportchest");
            stream.println("131=trippingwirehook,hook,wire,tripwire,triphook,tripstring,trippingstring,trippingrope,ropehook,trippinghook,rope,wirehook,tripstringhook,triprope,stringhook,tripwiredhook,hookwire,tripwirehook,trippingstringhook,wiredhook,trippingwire");
            stream.println("132=tripwireblock,technicalwire,technicaltripwireblock,technicaltripwire,groundwire,tripblock,wireblock,technicaltripblock,groundtripwire");
            stream.println("133=jewelblock,rubyblock,blockofgem,greenblock,blockofjewel,blockemeralds,blockofjewels,gemblock,blockofemeralds,blockofruby,emeraldblock,blockemerald,blockofgems,blockofemerald,blockofrubies");
            stream.println("134=pinewoodenstairs,darkstairs,spruceplankstairs,darkwoodstairs,pineplankstairs,darkwoodenstairs,sprucewoodstairs,pinewoodstairs,pinestairs,sprucewoodenstairs,darkplankstairs,sprucestairs");
            stream.println("135=birchwoodenstairs,birchstairs,birchplankstairs,birchwoodstairs");
            stream.println("136=junglewoodenstairs,redplankstairs,redwoodstairs,junglewoodstairs,redwoodenstairs,junglestairs,jungleplankstairs,redstairs");
            stream.println("137=cmd,executor,command,cmdblock,commandblock");
            stream.println("138=beaconblock,beacon");
            stream.println("139=mossystonewall,mossstonewall,mossycobblewall,stonewall,mossywall,mossycobblestonewall,cobblestonewall,mosswall,wall,cobblewall");
            stream.println("140=plantpotblock,potblock,vaseblock,flowerpotblock");
            stream.println("141=carrotseedsblock,carrotseeds,carrotplantblock,carrotblock,carrotsplant,carrotcropsblock,carrotseedblock,carrotscrops,carrotplant,carrotcrops");
            stream.println("142=potatoblock,potatocrops,potatoplant,potatoescrops,potatoesplant,potatoplantblock,potatcropsblock,potatoseeds,potatoseedblock,potatoseedsblock");
            stream.println("143=woodenbutton,woodenbut,plankspress,plankbutton,planksbut,planksbutton,woodbut,woodbutton,plankpress,woodpress,woodenpress,plankbut");
            stream.println("144=witherheadblock,steveheadblock,skullblock,steveskullblock,skeletonheadblock,zombieheadblock,humanheadblock,witherskeletonheadblock,creeperskullblock,headblock,zombieskullblock,creeperheadblock,playerskullblock,humanskullblock,witherskullblock,skeletonskullblock,playerheadblock,witherskeletonskullblock,steveblock");
            stream.println("145=renamer,ironanvil,rename,anvil,enchantmentanvil");
            stream.println("146=trappedchest,fakechest,warningchest,dangerchest,dangerouschest");
            stream.println("147=goldpressureplate,goldplate,weightedgoldpressureplate,gplate,yellowpressureplate,yellowplate");
            stream.println("148=ironpressureplate,ironplate,weightedironpressureplate,iplate,silverpressureplate,silverplate,whiteplate,whitepressureplate,wplate,splate");
            stream.println("149=inactiveredstonecomparator");
            stream.println("150=redstonecomparator,activeredstonecomparator");
            stream.println("151=daylightsensor,lightsensor,daysensor");
            stream.println("152=redstoneblock");
            stream.println("153=netherquartzore,netherquartzoreblock");
            stream.println("154=hopper");
            stream.println("155=quartzblock,whiteblock,cleanblock");
            stream.println("156=quartzstairs,whitestairs");
            stream.println("157=activatorrail,tntrail,dynamiterail,activationrail");
            stream.println("158=dropper");
            stream.println("159=whiteclay,lightclay,normalclay,whiteclayblock,lightclayblock,normalclayblock");
            stream.println("159:1=orangeclay,orangeclayblock");
            stream.println("159:2=magentaclay,violetclay,darkpinkclay,lightpurpleclay,magentaclayblock,violetclayblock,darkpinkclayblock,lightpurpleclayblock");
            stream.println("159:3=ltblueclay,lightblueclay,ltblueclayblock,lightblueclayblock");
            stream.println("159:4=yellowclay,yellowclayblock");
            stream.println("159:5=ltgreenclay,limeclay,lightgreenclay,ltgreenclayblock,limeclayblock,lightgreenclayblock");
            stream.println("159:6=ltredclay,ltpinkclay,lightredclay,pinkclay,lightpinkclay,ltredclayblock,ltpinkclayblock,lightredclayblock,pinkclayblock,lightpinkclayblock");
            stream.println("159:7=grayclay,darkgrayclay,greyclay,darkgreyclay,grayclayblock,darkgrayclayblock,greyclayblock,darkgreyclayblock");
            stream.println("159:8=lightgrayclay,lightgreyclay,lightgrayclayblock,lightgreyclayblock");
            stream.println("159:9=cyanclay,darktealclay,tealclay,darkcyanclay,cyanclayblock,darktealclayblock,tealclayblock,darkcyanclayblock");
            stream.println("159:10=purpleclay,darkpurpleclay,purpleclayblock,darkpurpleclayblock");
            stream.println("159:11=blueclay,deepblueclay,darkblueclay,blueclayblock,deepblueclayblock,darkblueclayblock");
            stream.println("159:12=cacaoclay,brownclay,cacaoclayblock,brownclayblock");
            stream.println("159:13=greenclay,darkgreenclay,greenclayblock,darkgreenclayblock");
            stream.println("159:14=redclay,darkredclay,redclayblock,darkredclayblock");
            stream.println("159:15=darkclay,blackclay,darkclayblock,blackclayblock");
            // Entries are in ascending id order. An id that is not listed, such as 160 to 169
            // here, has no alias in this table.
            stream.println("170=haybale");
            stream.println("171=whitecarpet,carpet,lightcarpet,normalcarpet");
            stream.println("171:1=orangecarpet");
            stream.println("171:2=magentacarpet,violetcarpet,darkpinkcarpet,lightpurplecarpet");
            stream.println("171:3=ltbluecarpet,lightbluecarpet");
            stream.println("171:4=yellowcarpet");
            stream.println("171:5=ltgreencarpet,limecarpet,lightgreencarpet");
            stream.println("171:6=ltredcarpet,ltpinkcarpet,lightredcarpet,pinkcarpet,lightpinkcarpet");
            stream.println("171:7=graycarpet,darkgraycarpet,greycarpet,darkgreycarpet");
            stream.println("171:8=lightgraycarpet,lightgreycarpet");
            stream.println("171:9=cyancarpet,darktealcarpet,tealcarpet,darkcyancarpet");
            stream.println("171:10=purplecarpet,darkpurplecarpet");
            stream.println("171:11=bluecarpet,deepbluecarpet,darkbluecarpet");
            stream.println("171:12=cacaocarpet,browncarpet");
            stream.println("171:13=greencarpet,darkgreencarpet");
            stream.println("171:14=redcarpet,darkredcarpet");
            stream.println("171:15=darkcarpet,blackcarpet");
            stream.println("172=hardenedclay,hardclay,hardenedclayblock,hardclayblock,newclayblock,emptyclay,emptyclayblock,clearclay,clearclayblock,undyedclay,undyedclayblock");
            stream.println("173=cblock,coalblock,coalcube");
            // The ids jump from 173 straight to 256 here. Ids 174 to 255 have no entry.
            stream.println("256=steelspade,ironshovel,ironspade,steelshovel");
            stream.println("257=ironpickaxe,ironpick,steelpick,steelpickaxe");
            stream.println("258=steelaxe,steelhatchet,ironaxe,ironhatchet");
            stream.println("259=firer,flintsteel,flintandiron,tinderandsteel,flintandsteel,lighter,timberandsteel");
            stream.println("260=apple,normalapple,redapple");
            stream.println("261=longbow,shortbow,bow");
            stream.println("262=arrows,bolt,ammunition,arrow,ammonition,bolts,ammo");
            stream.println("263=coal,fuel,normalcoal");
            stream.println("263:1=charcoal");
            stream.println("264=diamond");
            stream.println("265=ironbar,ironingot,metalingot,metalbar,metal,steelingot,steelbrick,metalbrick,steel,ironbrick,iron,steelbar");
            stream.println("266=goldeningot,goldenbrick,goldbar,goldingot,gold,goldenbar,goldbrick");
            stream.println("267=steelsword,steelblade,ironsword,ironblade,irondagger,steeldagger");
            stream.println("268=woodsword,woodenblade,woodensword,woodblade,wooddagger,woodendagger");
            stream.println("269=woodshovel,woodspade,woodenspade,woodenshovel");
            stream.println("270=woodpickaxe,woodenpickaxe,woodenpick,woodpick");
            stream.println("271=woodenaxe,woodaxe,woodenhatchet,woodhatchet");
            stream.println("272=rocksword,stonesword,stoneblade,rockblade,stonedagger,rockdagger");
            stream.println("273=stonespade,rockspade,rockshovel,stoneshovel");
            stream.println("274=stonepickaxe,stonepick,rockpick,rockpickaxe");
            stream.println("275=stoneaxe,rockhatchet,rockaxe,stonehatchet");
            stream.println("276=diamondsword,dblade,dsword,diamondblade,diamonddagger");
            stream.println("277=diamondshovel,dshovel,diamondspade,dspade");
            stream.println("278=diamondpick,dpickaxe,dpick,diamondpickaxe");
            stream.println("279=dhatchet,diamondhatchet,daxe,diamondaxe");
            stream.println("280=stick,woodenstick,woodstick");
            stream.println("281=woodenbowl,bowl,emptybowl,woodbowl");
            stream.println("282=bowlofstew,stew,soupbowl,mushroomsoup,mushroomstew,stewbowl,filledbowl,soup,bowlofsoup,mushroombowl");
            stream.println("283=goldsword,goldenblade,goldblade,goldensword,golddagger,goldendagger");
            stream.println("284=goldenshovel,goldshovel,goldspade,goldenspade");
            stream.println("285=goldenpick,goldpick,goldenpickaxe,goldpickaxe");
            stream.println("286=goldenaxe,goldaxe,goldenhatchet,goldhatchet");
            stream.println("287=thread,string");
            stream.println("288=feathers,feather");
            stream.println("289=sulphur,gunpowder,powder");
            stream.println("290=woodplough,woodenhoe,woodenplough,woodhoe");
            stream.println("291=stoneplough,rockhoe,rockplough,stonehoe");
            stream.println("292=ironhoe,steelhoe,steelplough,ironplough");
            stream.println("293=diamondhoe,dhoe,dploughp,diamondplough");
            stream.println("294=goldhoe,goldenhoe,goldenplough,goldplough");
            stream.println("295=normalseed,normalseeds,wheatseed,seed,grainseeds,wheatseeds,seeds,grainseed");
            stream.println("296=wheat,grain");
            stream.println("297=bread");
            stream.println("298=leatherhelm,leatherhelmet,leathercap,leatherhead,leatherhat");
            stream.println("299=leatherplatebody,leatherchest,leatherbody,leathertunic,leatherchestplate");
            stream.println("300=leatherlegs,leatherleggings,leathertrousers,leatherpants");
            stream.println("301=leathershoes,leatherboots,leatherfeet");
            stream.println("302=chainmailhat,chainhat,chainmailhelm,chainhelm,chaincap,chainmailhead,chainmailcap,chainhead,chainhelmet,chainmailhelmet");
            stream.println("303=chainplatebody,chainbody,chainmailchestplate,chainmailtunic,chainchest,chaintunic,chainmailbody,chainchestplate,chainmailchest,chainmailplatebody");
            stream.println("304=chaintrousers,chainmailleggings,chainlegs,chainmaillegs,chainmailtrousers,chainpants,chainleggings,chainmailpants");
            stream.println("305=chainmailboots,chainmailshoes,chainfeet,chainshoes,chainmailfeet,chainboots");
            stream.println("306=steelhelmet,ironhead,ironhelmet,steelhelm,steelhat,ironhat,steelhead,steelcap,ironhelm,ironcap");
            stream.println("307=ironchest,steelplatebody,steeltunic,ironplatebody,steelbody,ironbody,steelchestplate,steelchest,ironchestplate,irontunic");
            stream.println("308=ironlegs,irontrousers,steelpants,steellegs,steeltrousers,ironpants,steelleggings,ironleggings");
            stream.println("309=steelfeet,ironfeet,ironshoes,steelshoes,ironboots,steelboots");
            stream.println("310=diamondhead,diamondhat,diamondhelmet,dhelm,diamondhelm,dhat,dhelmet,dhead,dcap,diamondcap");
            stream.println("311=diamondchest,dchestplate,dtunic,diamondchestplate,diamondplatebody,dbody,diamondbody,dchest,diamondtunic,dplatebody");
            stream.println("312=dleggings,diamondlegs,diamondleggings,dpants,diamondtrousers,dtrousers,diamondpants,dlegs");
            stream.println("313=dboots,dfeet,diamondshoes,diamondfeet,diamondboots,dshoes");
            stream.println("314=goldhelmet,goldenhat,goldhat,goldenhead,goldenhelmet,goldenhelm,goldencap,goldhead,goldhelm,goldcap");
            stream.println("315=goldenplatebody,goldchestplate,goldenchestplate,goldbody,goldentunic,goldenchest,goldtunic,goldplatebody,goldchest,goldenbody");
            stream.println("316=goldleggings,goldenlegs,goldlegs,goldenleggings,goldtrousers,goldpants,goldentrousers,goldenpants");
            stream.println("317=goldboots,goldenfeet,goldshoes,goldfeet,goldenboots,goldenshoes");
            stream.println("318=flint,gravelflint");
            stream.println("319=uncookedpig,uncookedporkchop,uncookedpork,uncookedchop,rawpig,rawporkchop,rawpork,rawchop");
            stream.println("320=roastedporkchop,grillpig,porkchop,cookedpig,cookedchop,grillchop,roastpork,grilledporkchop,grilledpork,cookedpork,grilledchop,grillpork,pig,cookedporkchop,roastporkchop,roastedchop,grilledpig,grillporkchop,roastpig,roastchop,pork,roastedpig,chop,roastedpork");
            stream.println("321=picture,canvas,paintings,painting");
            stream.println("322=nuggetapple,newgoldapple,normalgoldenapple,healthapple,goldenapple,goldapple,nuggetgoldenapple,newgoldenapple,weakgoldenapple,goldnuggetapple,weakergoldenapple,normalgoldapple,newapple,goldnuggetsapple,lessergoldenapple,nuggetgoldapple");
            stream.println("322:1=notchgoldenapple,enchantedgoldenapple,enchantmentgoldapple,strongergoldenapple,purplegoldenapple,oldgoldapple,enchantedapple,stronggoldapple,goldblockapple,betterapple,enchantedgoldapple,shininggoldapple,blockapple,strongergoldapple,shiningapple,bettergoldapple,oldapple,purplegoldapple,oldgoldenapple,strongerapple,enchantmentapple,enchantapple,purpleapple,bettergoldenapple,stronggoldenapple,enchantgoldapple,notchapple,shininggoldenapple,enchantmentgoldenapple,notchgoldapple,enchantgoldenapple,strongapple,blockgoldenapple,blockgoldapple");
            stream.println("323=sign,post,signpost,messagepost");
            stream.println("324=woodendoor,normaldoor,plankdoor,door,wooddoor");
            stream.println("325=ironbucket,emptybucket,bucket");
            stream.println("326=water,bucketofwater,filledbucket,waterbucket");
            stream.println("327=magmabucket,lava,bucketoflava,magma,bucketofmagma,lavabucket");
            stream.println("328=minecart,cart,emptycart");
            stream.println("329=saddle,pigsaddle,leathersaddle");
            stream.println("330=steeldoor,irondoor,redstonedoor");
            stream.println("331=redstonewire,redstone,redstonedust,redstoneball");
            stream.println("332=snowdust,snow,snowball,snowore");
            stream.println("333=woodboat,ship,woodenboat,boat,plankboat");
            stream.println("334=cowhide,leather");
            stream.println("335=cowmilk,milk,milkbucket,bucketofmilk");
            stream.println("336=claybrick,brick,brickstone");
            stream.println("337=clay,claydust,clayball");
            stream.println("338=sugarplant,reed,sugarcanes,cane,sugarreed,sugarplants,sugarcane,canes");
            stream.println("339=papyrus,page,paper,pages");
            stream.println("340=book");
            stream.println("341=slimeballs,slimyball,slimeyball,slimes,slimeball");
            stream.println("342=chestminecart,minecartchest,storagecart,storageminecart,chestcart,minecartwithchest,cartchest");
            stream.println("343=minecartwithfurnace,furnaceminecart,cartfurnace,powerminecart,poweredminecart,powercart,minecartfurnace,furnacecart,poweredcart");
            stream.println("344=eggs,chickeneggs,egg,chickenegg");
            stream.println("345=compass");
            stream.println("346=fishrod,fishingrod,rod,fishing");
            stream.println("347=goldcompass,clock,watch,goldencompass");
            stream.println("348=glowpowder,glowstonedust,glowstonebit,netherdust,glowdust,glowstonepowder,glowstonebits");
            stream.println("349=rawfish,uncookedfish");
            stream.println("350=grilledfish,cookedfish,fish,roastfish,roastedfish,grillfish");
            stream.println("351=dye,blackdye,inksac,inksack,ink");
            stream.println("351:1=rosered,reddye");
            stream.println("351:2=greendye,cactusgreen");
            stream.println("351:3=cocao,cacoa,cacao,browndye,cocaobeans,cocoa,cocoabeans,cacoabeans,cacaobeans");
            stream.println("351:4=lapislazuli,bluedye,lapis");
            stream.println("351:5=purpledye");
            stream.println("351:6=cyandye");
            stream.println("351:7=lightgraydye,lightgreydye,ltgraydye,ltgreydye");
            stream.println("351:8=greydye,graydye");
            stream.println("351:9=pinkdye");
            stream.println("351:10=limedye,ltgreendye,lightgreendye");
            stream.println("351:11=yellowdye,dandelionyellow");
            stream.println("351:12=ltbluedye,lightbluedye");
            stream.println("351:13=violetdye,magentadye");
            stream.println("351:14=orangedye");
            stream.println("351:15=whitedye,bonesmeal,meal,bonemeal");
            stream.println("352=bones,bone");
            stream.println("353=reedsugar,canesugar,sugar");
            stream.println("354=cake,cakeblock,cakes,pie");
            stream.println("355=bed,bedblock,sleepytime");
            stream.println("356=repeater,redstonerepeater,redstonediode,diode");
            stream.println("357=cookie,chocolatechipcookie,chocolatechip,chocchip,chocolatecookie,wheatcookie,chocchipcookie");
            stream.println("358=map,chart,worldmap");
            stream.println("359=siscors,shears,scissors,shear,sissors,scisors,ironshears,ironscissors");
            stream.println("360=melonpiece,melonslice,melon");
            stream.println("361=pumpkinseed,pumpkinseeds");
            stream.println("362=melonseeds,melonseed");
            stream.println("363=uncookedcow,rawbeef,uncookedsteak,rawsteak,uncookedbeef,rawcow");
            stream.println("364=cookedsteak,steak,grilledsteak,beef,grillbeef,roastbeef,roastedbeef,roaststeak,cookedbeef,grilledbeef,grilledcow,grillsteak,roastedsteak,roastedcow,cookedcow,roastcow,grillcow");
            stream.println("365=rawchicken,uncookedchicken");
            stream.println("366=chicken,grillchicken,grilledchicken,cookedchicken,roastchicken,roastedchicken");
            stream.println("367=rottenflesh,zombiemeat,rotten,flesh,rottenmeat,zombieflesh");
            stream.println("368=pearl,enderpearl,endpearl,ender,endermanpearl");
            stream.println("369=goldstave,blazestave,goldrod,goldstick,goldenstave,goldenrod,netherrod,goldenstick,blazerod,blazestick");
            stream.println("370=tear,nethertear,ghasttear");
            stream.println("371=goldennugget,nuggets,goldennuggets,goldbits,goldpieces,goldnuggets,goldbit,goldpiece,nugget,goldnugget");
            stream.println("372=netherseed,netherplants,warts,netherwheat,netherwarts,netherseeds,wart,netherwart,netherplant");
            stream.println("373=bottleofwater,waterphial,splashpotion,fullphial,potion,phialofwater,vialofwater,watervial,fullvial,fullpotion,fullbottle,waterbottle");
            stream.println("374=emptypotion,phial,glassphial,glassvial,glassbottle,vial,bottle,emptybottle");
            stream.println("375=spidereye,spiderseye,eye");
            stream.println("376=fermentedeye,fermentedspidereye,fermentedspiderseye");
            stream.println("377=blazepowder");
            stream.println("378=magmacream,cream");
            stream.println("379=brewingtable,brewingstand,stand,brew,brewstand,brewing,brewtable");
            stream.println("380=cauldron,kettle,emptycauldron");
            stream.println("381=eyeofender,enderpearleye,endereye");
            stream.println("382=goldmelon,lightmelon,goldmelonslice,goldenmelon,glisteringmelon,brightmelon,shiningmelon,glisteringmelonslice,sparklingmelon,goldenmelonslice");
            // There is no entry for id 383 in this table, so no alias here resolves to it. Its
            // variants appear only in the data-value table, under "383:NN" keys.
            stream.println("384=xpbottle,bottleofenchant,bottleofexp,experiencepotion,bottleofenchanting,expbottle,enchantingpotion,bottleofenchantments,enchantmentsbottle,enchantpotion,potionofexperience,potionofenchantments,potionofenchant,enchantmentbottle,bottleofexperience,xppotion,exppotion,bottleofenchantment,enchantmentpotion,enchantmentspotion,potionofexp,enchantbottle,enchantingbottle,potionofenchanting,potionofxp,potionofenchantment,experiencebottle,bottleofxp");
            stream.println("385=charge,firecharge,ghastammo");
            stream.println("386=featherbook,inkbook,result,writablebook,bookandquil,bookandfeather,bookandquill,quillandbook,newbook,bookandink,emptybook,quillbook");
            stream.println("387=story,storybook,text,textbook,filledbook,wrotebook,finishedbook,writtenbook,readablebook,fullbook");
            stream.println("388=ruby,emerald,gem");
            stream.println("389=itemboard,frame,itempainting,items,frameboard,displayframe,item,itemframe,itemdisplay,display,board,itemwall");
            stream.println("390=vase,plantpot,pot,flowerpot");
            stream.println("391=carrot,normalcarrot,carrots,normalcarrots");
            stream.println("392=rawpotatoes,rawpotato,potatoes,normalpotatoes,potato,normalpotato");
            stream.println("393=cookedpotatoes,bakedpotato,roastedpotato,roastedpotatoes,cookedpotato,bakedpotatoes");
            stream.println("394=poisonouspotatoes,poisonedpotatoes,poisonouspotato,badpotatoes,poisonpotatoes,poisonpotato,poisonedpotato,badpotato");
            stream.println("395=mappaper,newmap,clearedmap,emptymap,clearmap,freshmap");
            stream.println("396=goldcarrot,pigcarrot,goldencarrot,pigcarrots,goldencarrots,goldcarrots");
            stream.println("397=playerhead,zombieskull,witherskull,creeperhead,skeletonhead,steveskull,witherskeletonskull,witherhead,skeletonskull,creeperskull,steve,humanskull,skull,stevehead,humanhead,head,zombiehead,playerskull,witherskeletonhead");
            stream.println("398=carrotfishingrod,carrotandrod,stickedcarrot,carrotonarod,carrotwithrod,carrotedstick,stickandcarrot,carrotrod,stickcarrot,pigfishingrod,stickwithcarrot,rodcarrot,carrotfishrod,pigfishrod,pigrod,carrotonastick,carrotstick,rodwithcarrot,carrotwithstick,carrotandstick,rodandcarrot");
            stream.println("399=netherstar,beaconstar,star,witherstar");
            stream.println("400=pumpkincake,pumpkinpie,halloweenpie,pumpkinscake,pumpkinspie");
            stream.println("401=fireworkrocket,fireworks,firework,rocket,boom");
            stream.println("402=fireworkstar");
            stream.println("403=enchantedbook");
            stream.println("404=redstonecomparator");
            stream.println("405=netherbrick");
            stream.println("406=netherquartz");
            stream.println("407=minecartwithtnt,tntminecart");
            stream.println("408=minecartwithhopper,hopperminecart");
            stream.println("416=horsesaddle");
            stream.println("417=ironhorsearmor");
            stream.println("418=goldhorsearmor");
            stream.println("419=diamondhorsearmor");
            stream.println("420=leash,rope");
            stream.println("421=nametag,tag,name,namegiver,nameplate,plate,namingtag,sticker");
            // The last block uses four-digit ids, 2256 to 2267, one per line with no gaps.
            stream.println("2256=yellowrecord,goldrecord,record13,yellowmusicdisc,13record,disc,yellowcd,cd13,goldmusicdisc,13musicdisc,goldendisc,goldenrecord,music,yellowdisc,13cd,musicdisc13,goldcd,musicdisc,disc13,golddisc,record,goldenmusicdisc,goldencd,13disc,cd");
            stream.println("2257=catdisc,catcd,disccat,cdcat,musicdisccat,recordcat,catmusicdisc,greenmusicdisc,greenrecord,greencd,catrecord,greendisc");
            stream.println("2258=blocksdisc,orangemusicdisc,blockscd,recordblocks,orangecd,cdblocks,orangedisc,blocksmusicdisc,blocks,discblocks,blockrecord,musicdiscblocks,orangerecord");
            stream.println("2259=chirp,redmusicdisc,recordchirp,musicdiscchirp,chirpcd,discchirp,redcd,redrecord,reddisc,cdchirp,chirpdisc,chirprecord,chirpmusicdisc");
            stream.println("2260=farcd,recordfar,cdfar,farmusicdisc,fardisc,far,farrecord,discfar,musicdiscfar");
            stream.println("2261=cdmall,mallrecord,discmall,recordmall,purplemusicdisc,malldisc,mallmusicdisc,mallcd,purpledisc,purplecd,purplerecord,musicdiscmall,mall");
            stream.println("2262=cdmellohi,mellohidisc,pinkdisc,pinkrecord,discmellohi,mellohi,mellohirecord,pinkcd,mellohimusicdisc,mellohicd,musicdiscmellohi,pinkmusicdisc,recordmellohi");
            stream.println("2263=blackrecord,blackcd,staldisc,discstal,recordstal,stal,cdstal,stalrecord,musicdiscstal,blackmusicdisc,stalcd,stalmusicdisc,blackdisc");
            stream.println("2264=whitemusicdisc,whitedisc,cdstrad,stradrecord,strad,stradcd,straddisc,whiterecord,recordstrad,stradmusicdisc,whitecd,musicdiscstrad,discstrad");
            stream.println("2265=cdward,musicdiscward,ward,recordward,discward,wardmusicdisc,wardrecord,wardcd,warddisc");
            stream.println("2266=damagedcd,brokenrecord,musicdisc11,record11,damageddisc,brokendisc,disc11,11disc,damagedmusicdisc,brokencd,cd11,damagedrecord,11cd,11musicdisc,11record,brokenmusicdisc");
            stream.println("2267=waitcd,musicdiscwait,discwait,cdwait,bluedisc,bluerecord,waitrecord,wait,bluecd");

        }else if(internalFilename.equalsIgnoreCase(JAR_recognized_data_values)){
            // Entry format for this table: a key of "id:data", then "=", then words separated by
            // commas. Unlike the id table, each word is a bare modifier without the object name,
            // e.g. "35:1=orange" rather than "orangewool". A word therefore only identifies a
            // value together with an id.
            stream.println("# recognized_data_values");
            stream.println("");
            // Only non-zero data values appear. There is no "35:0" entry, and no base "id" key
            // without a data value anywhere in this table.
            stream.println("35:1=orange");
            stream.println("35:2=magenta,violet");
            stream.println("35:3=lightblue,ltblue");
            stream.println("35:4=yellow");
            stream.println("35:5=lightgreen,lime");
            stream.println("35:6=pink,lightred");
            stream.println("35:7=darkgrey,darkgray,grey,gray");
            stream.println("35:8=ltgrey,ltgray,lightgray,lightgrey");
            stream.println("35:9=cyan,teal");
            stream.println("35:10=purple");
            stream.println("35:11=darkblue,blue");
            stream.println("35:12=cocao,cacoa,cacao,cocoa,brown");
            stream.println("35:13=darkgreen,green,cactus");
            stream.println("35:14=red,darkred");
            stream.println("35:15=inksack,dark,black,ink");
            // Entries are not sorted by key: 139 comes before 98 and 5 here, and 383 comes before
            // 44. Finding a given id means scanning or indexing the whole table.
            stream.println("139:1=mossstone,mosscobblestone,vines,green,mossystone,vine,mosscobble,moss,mossy,mossycobble,mossycobblestone");
            stream.println("98:1=plant,overgrown,grown,grass,vines,vine,green,moss,mossy");
            stream.println("98:2=broken,damaged,cracks,crack,cracked");
            stream.println("98:3=carved,decorative,chiseled,line,lines,round");
            // The same words appear under several ids. For example, "spruce" is listed for 5:1,
            // 6:1, 17:1, 18:1, 125:1 and 126:1. Since every key includes its id, these entries do
            // not collide.
            stream.println("5:1=spruce,pine,evergreen,redwood,dark,darkwood");
            stream.println("5:2=birch,white,whitewood");
            stream.println("5:3=red,jungle");
            stream.println("6:1=spruce,pine,evergreen,redwood,dark,darkwood");
            stream.println("6:2=birch,white,whitewood");
            stream.println("6:3=red,jungle");
            stream.println("97:1=cobble,cobblestone,cstone");
            stream.println("97:2=stonebricks,stonebrick,brick,bricks");
            stream.println("351:1=rosered,rose,red");
            stream.println("351:2=green,cactusgreen,cactus");
            stream.println("351:3=cocao,cacoa,cacao,cocoa,brown");
            stream.println("351:4=blue,lapislazuli,lazuli,lapis");
            stream.println("351:5=purple");
            stream.println("351:6=cyan,teal");
            stream.println("351:7=ltgrey,ltgray,lightgray,lightgrey");
            stream.println("351:8=darkgrey,darkgray,grey,gray");
            stream.println("351:9=pink");
            stream.println("351:10=ltgreen,lightgreen,lime");
            stream.println("351:11=dandelion,dandelionyellow,yellow");
            stream.println("351:12=lightblue,ltblue");
            stream.println("351:13=magenta,violet");
            stream.println("351:14=orange");
            stream.println("351:15=bone,white,meal,bonemeal");
            stream.println("43:1=sand,desert,sandbricks,pyramid,sandbrick,sandstone");
            stream.println("43:2=planks,wooden,wood,plank,log");
            stream.println("43:3=cobble,cobblestone,cstone");
            stream.println("43:4=normalbrick,clay,claybrick,brick,claybricks,normalbricks,bricks");
            stream.println("43:5=stonebricks,stonebrick");
            stream.println("43:6=netherbrick,netherbricks,nether");
            stream.println("43:7=quartz,white");
            stream.println("43:8=specialsmoothstone,specialsmooth,specialstone");
            stream.println("43:9=smoothsandstone,smoothsand,specialsandstone");
            stream.println("43:10=tilequartz,tile,tiledquartz,specialquartz");
            // The data values for 383 run from 50 to 120 with gaps; 53, 63 to 89, 97 and 99 to 119
            // have no line. This differs from the continuous 1-to-15 runs used for the colour ids.
            stream.println("383:50=creeper,greenpenis,walkingpenis");
            stream.println("383:51=skeleton,normalskeleton");
            stream.println("383:52=normalspider,spider");
            stream.println("383:54=zombie");
            stream.println("383:55=slime,jelly,jerry");
            stream.println("383:56=ghast,whiteghost");
            stream.println("383:57=zombiepigman,pigzombie,zombiepig,zombiebacon");
            stream.println("383:58=enderman,ender");
            stream.println("383:59=bluespider,poisonspider,cavespider");
            stream.println("383:60=fish,silver,cockroach,silverfish");
            stream.println("383:61=blaze");
            stream.println("383:62=lavacube,lavaslime,magmacube,magmaslime");
            stream.println("383:90=pig,bacon");
            stream.println("383:91=sheep");
            stream.println("383:92=cow");
            stream.println("383:93=chicken,rooster");
            stream.println("383:94=octopus,squid");
            stream.println("383:95=wolf,dog");
            stream.println("383:96=mushroom,mushroomcow,redcow,mooshroom");
            stream.println("383:98=cat,ocelot");
            stream.println("383:120=steve,npc,villager,human");
            stream.println("44:1=sand,desert,sandbricks,pyramid,sandbrick,sandstone");
            stream.println("44:2=planks,wooden,wood,plank,log");
            stream.println("44:3=cobble,cobblestone,cstone");
            stream.println("44:4=normalbrick,clay,claybrick,brick,claybricks,normalbricks,bricks");
            stream.println("44:5=stonebricks,stonebrick");
            stream.println("44:6=netherbrick,netherbricks,nether");
            stream.println("44:7=quartz,white");
            stream.println("17:1=spruce,pine,evergreen,redwood,dark,darkwood");
            stream.println("17:2=birch,white,whitewood");
            stream.println("17:3=red,jungle");
            stream.println("18:1=spruce,pine,evergreen,redwood,dark,darkwood");
            stream.println("18:2=birch,white,whitewood");
            stream.println("18:3=red,jungle");
            stream.println("322:1=itembuffs,enchantments,purple,strong,better,stronger,enchantment,enchanted,special,glowing,glow,enchant");
            stream.println("397:1=witherskeleton,wither");
            stream.println("397:2=zombie");
            stream.println("397:3=steve,player,normal,human");
            stream.println("397:4=creeper,greenpenis,walkingpenis");
            stream.println("144:1=witherskeleton,wither");
            stream.println("144:2=zombie");
            stream.println("144:3=steve,player,normal,human");
            stream.println("144:4=creeper,greenpenis,walkingpenis");
            stream.println("126:1=spruce,pine,evergreen,redwood,dark,darkwood");
            stream.println("126:2=birch,white,whitewood");
            stream.println("126:3=red,jungle");
            stream.println("24:1=carved,hieroglyphic,glyphic,hieroglyph,glyphs,decorative,hieroglyphed,glyphed,glyph,chiseled,creeperface,creeper,hieroglyphs");
            stream.println("24:2=tiles,smooth,clean,tile,block,pillar,blocks");
            stream.println("125:1=spruce,pine,evergreen,redwood,dark,darkwood");
            stream.println("125:2=birch,white,whitewood");
            stream.println("125:3=red,jungle");
            stream.println("31:2=fern,plant,jungle,tallfern,longplant,longfern,tallplant");
            stream.println("171:1=orange");
            stream.println("171:2=magenta,violet");
            stream.println("171:3=lightblue,ltblue");
            stream.println("171:4=yellow");
            stream.println("171:5=lightgreen,lime");
            stream.println("171:6=pink,lightred");
            stream.println("171:7=darkgrey,darkgray,grey,gray");
            stream.println("171:8=ltgrey,ltgray,lightgray,lightgrey");
            stream.println("171:9=cyan,teal");
            stream.println("171:10=purple");
            stream.println("171:11=darkblue,blue");
            stream.println("171:12=cocao,cacoa,cacao,cocoa,brown");
            stream.println("171:13=darkgreen,green,cactus");
            stream.println("171:14=red,darkred");
            stream.println("171:15=inksack,dark,black,ink");
            stream.println("159:1=orange");
            stream.println("159:2=magenta,violet");
            stream.println("159:3=lightblue,ltblue");
            stream.println("159:4=yellow");
            stream.println("159:5=lightgreen,lime");
            stream.println("159:6=pink,lightred");
            stream.println("159:7=darkgrey,darkgray,grey,gray");
            stream.println("159:8=ltgrey,ltgray,lightgray,lightgrey");
            stream.println("159:9=cyan,teal");
            stream.println("159:10=purple");
            stream.println("159:11=darkblue,blue");
            stream.println("159:12=cocao,cacoa,cacao,cocoa,brown");
            stream.println("159:13=darkgreen,green,cactus");
            stream.println("159:14=red,darkred");
            stream.println("159:15=inksack,dark,black,ink");

        }else if(internalFilename.equalsIgnoreCase(JAR_recognized_enchantment_values)) {
            // Entry format: an upper-case key with underscores, then "=", then lowercase aliases
            // separated by commas. These keys (PROTECTION, FEATHER_FALLING, ...) are a different
            // set from the keys of the enchantment output tables below (PROTECTION_ENVIRONMENTAL,
            // PROTECTION_FALL, ...). A key taken from one table cannot be looked up directly in
            // the other.
            stream.println("# recognized_enchantment_values");
            stream.println("");
            stream.println("PROTECTION=defense,defence,protection,extradefense,extradefence,reducedamage,defenceup,defenseup,antidamage");
            stream.println("FIRE_PROTECTION=fireprotection,protectionfire,antifire");
            stream.println("FEATHER_FALLING=featherfalling,feather,falling,fall,antifall,antifalling,fallprotection,protectionfall");
            stream.println("BLAST_PROTECTION=blastprotection,blastdefense,blastdefence,antiblast");
            stream.println("PROJECTILE_PROTECTION=projectileprotection,antiarrow,antiarrowdamage,antifireballdamage");
            stream.println("RESPIRATION=respiration,morebreath,breathmore");
            stream.println("AQUA_AFFINITY=aquaaffinity,miningunderwater,watermining,wetmining");
            stream.println("THORNS=thorns,recoil");
            stream.println("UNBREAKING=unbreaking,moredurable,moredurability,durability");
            stream.println("SHARPNESS=sharpness,extradamage,moredamage");
            stream.println("SMITE=smite,extradamageundead,undeaddamage,antiundead");
            stream.println("BANE_OF_ARTHROPODS=baneofarthropods,extraspiderdamage,antispider");
            stream.println("KNOCKBACK=knockback,knockingback");
            stream.println("FIRE_ASPECT=fireaspect,setonfire");
            stream.println("LOOTING=looting,moreloot,betterdrops");
            stream.println("EFFICIENCY=efficiency,fasterresource,fastbreak,fasterbreaking");
            stream.println("SILK_TOUCH=silktouch,blockdrop,pervert,blockonly,antiore");
            stream.println("FORTUNE=fortune,moreblocks");
            stream.println("POWER=power,bowdamageup,morebowdamage");
            stream.println("PUNCH=punch,bowknockback");
            stream.println("FLAME=flame,flamingarrow,firearrow,firearrows,flamearrows,flamearrow,flamingarrows");
            stream.println("INFINITY=infinity,infinitearrow,infinitearrows");

        }else if(internalFilename.equalsIgnoreCase(JAR_output_item_names_full)){
            // Entry format: a key of "id" or "id:data", then "=", then a display name. Unlike the
            // alias tables, the value is a single name that may contain capitals, spaces,
            // parentheses and apostrophes, and is not split on commas.
            stream.println("# output_item_names_full");
            stream.println("");
            stream.println("1=Stone");
            stream.println("2=Grass");
            stream.println("3=Dirt");
            stream.println("4=Cobblestone");
            // Unlike the recognized-id table, an id with variants lists its base variant
            // explicitly as ":0" (5:0, 6:0, 17:0). Ids without variants keep the bare key, as in
            // "1=Stone".
            stream.println("5:0=Normal planks");
            stream.println("5:1=Pine planks");
            stream.println("5:2=Birch planks");
            stream.println("5:3=Jungle planks");
            stream.println("6:0=Normal sapling");
            stream.println("6:1=Pine sapling");
            stream.println("6:2=Birch sapling");
            stream.println("6:3=Jungle sapling");
            stream.println("7=Bedrock");
            stream.println("8=Water");
            stream.println("9=Stationary water");
            stream.println("10=Lava");
            stream.println("11=Stationary lava");
            stream.println("12=Sand");
            stream.println("13=Gravel");
            stream.println("14=Gold ore");
            stream.println("15=Iron ore");
            stream.println("16=Coal ore");
            stream.println("17:0=Normal log");
            stream.println("17:1=Pine log");
            stream.println("17:2=Birch log");
            stream.println("17:3=Jungle log");
            stream.println("18:0=Normal leaves");
            stream.println("18:1=Pine leaves");
            stream.println("18:2=Birch leaves");
            stream.println("18:3=Jungle leaves");
            stream.println("19=Sponge");
            stream.println("20=Glass");
            stream.println("21=Lapis lazuli ore");
            stream.println("22=Lapis lazuli block");
            stream.println("23=Dispenser");
            stream.println("24:0=Sandstone");
            stream.println("24:1=Chiseled sandstone");
            stream.println("24:2=Smooth sandstone");
            stream.println("25=Noteblock");
            stream.println("26=Bed block");
            stream.println("27=Powered rail");
            stream.println("28=Detector rail");
            stream.println("29=Sticky piston");
            stream.println("30=Cobweb");
            stream.println("31:0=Dead tall grass");
            stream.println("31:1=Tall grass");
            stream.println("31:2=Fern");
            stream.println("32=Dead shrub");
            stream.println("33=Piston");
            stream.println("34=Piston extension");
            stream.println("35:0=White wool");
            stream.println("35:1=Orange wool");
            stream.println("35:2=Magenta wool");
            stream.println("35:3=Light blue wool");
            stream.println("35:4=Yellow wool");
            stream.println("35:5=Lime wool");
            stream.println("35:6=Pink wool");
            stream.println("35:7=Gray wool");
            stream.println("35:8=Light gray wool");
            stream.println("35:9=Cyan wool");
            stream.println("35:10=Purple wool");
            stream.println("35:11=Blue wool");
            stream.println("35:12=Brown wool");
            stream.println("35:13=Green wool");
            stream.println("35:14=Red wool");
            stream.println("35:15=Black wool");
            stream.println("36=Piston air");
            stream.println("37=Yellow dandelion");
            stream.println("38=Red rose");
            stream.println("39=Brown mushroom");
            stream.println("40=Red mushroom");
            stream.println("41=Gold block");
            stream.println("42=Iron block");
            stream.println("43:0=Double stone slab");
            stream.println("43:1=Double sandstone slab");
            stream.println("43:2=Double wooden slab");
            stream.println("43:3=Double cobblestone slab");
            stream.println("43:4=Double brick slab");
            stream.println("43:5=Double stonebrick slab");
            stream.println("43:6=Double netherbrick slab");
            stream.println("43:7=Double quartz slab");
            stream.println("43:8=Double smoothstone slab");
            stream.println("43:9=Double smoothsandstone slab");
            stream.println("43:10=Double tilequartz slab");
            stream.println("44:0=Stone slab");
            stream.println("44:1=Sandstone slab");
            stream.println("44:2=Wooden slab");
            stream.println("44:3=Cobblestone slab");
            stream.println("44:4=Brick slab");
            stream.println("44:5=Stonebrick slab");
            stream.println("43:6=Netherbrick slab");
            stream.println("43:7=Quartz slab");
            stream.println("45=Bricks");
            stream.println("46=TNT");
            stream.println("47=Bookshelf");
            stream.println("48=Moss stone");
            stream.println("49=Obsidian");
            stream.println("50=Torch");
            stream.println("51=Fire");
            stream.println("52=Monster spawner");
            stream.println("53=Wooden stairs");
            stream.println("54=Chest");
            stream.println("55=Redstone wire");
            stream.println("56=Diamond ore");
            stream.println("57=Diamond block");
            stream.println("58=Crafting table");
            stream.println("59=Wheat block");
            stream.println("60=Farmland");
            stream.println("61=Furnace");
            stream.println("62=Burning furnace");
            stream.println("63=Signpost");
            stream.println("64=Wooden door block");
            stream.println("65=Ladder");
            stream.println("66=Rail");
            stream.println("67=Cobblestone stairs");
            stream.println("68=Wallsign");
            stream.println("69=Lever");
            stream.println("70=Stone pressure plate");
            stream.println("71=Iron door block");
            stream.println("72=Wooden pressure plate");
            stream.println("73=Redstone ore");
            stream.println("74=Glowing redstone ore");
            stream.println("75=Redstone torch (off)");
            stream.println("76=Redstone torch");
            stream.println("77=Button");
            stream.println("78=Snow overlay");
            stream.println("79=Ice");
            stream.println("80=Snow block");
            stream.println("81=Cactus");
            stream.println("82=Clay block");
            stream.println("83=Sugarcane block");
            stream.println("84=Jukebox");
            stream.println("85=Fence");
            stream.println("86=Pumpkin");
            stream.println("87=Netherrack");
            stream.println("88=Soul sand");
            stream.println("89=Glowstone");
            stream.println("90=Portal");
            stream.println("91=Jack-o-lantern");
            stream.println("92=Cake block");
            stream.println("93=Redstone repeater (off)");
            stream.println("94=Redstone repeater (on)");
            stream.println("95=Locked chest");
            stream.println("96=Trapdoor");
            stream.println("97:0=Stone silverfish block");
            stream.println("97:1=Cobblestone silverfish block");
            stream.println("97:2=Stonebrick silverfish block");
            stream.println("98:0=Stone bricks");
            stream.println("98:1=Cracked stone bricks");
            stream.println("98:2=Mossy stone bricks");
            stream.println("98:3=Chiseled stone bricks");
            stream.println("99=Brown mushroom block");
            stream.println("100=Red mushroom block");
            stream.println("101=Iron bars");
            stream.println("102=Glass pane");
            stream.println("103=Melon");
            stream.println("104=Pumpkin stem");
            stream.println("105=Melon stem");
            stream.println("106=Vines");
            stream.println("107=Fencegate");
            stream.println("108=Brick stairs");
            stream.println("109=Stonebrick stairs");
            stream.println("110=Mycelium");
            stream.println("111=Lilypad");
            stream.println("112=Nether bricks");
            stream.println("113=Netherbrick fence");
            stream.println("114=Netherbrick stairs");
            stream.println("115=Nether wart block");
            stream.println("116=Enchantment table");
            stream.println("117=Brewing stand");
            stream.println("118=Cauldron");
            stream.println("119=End portal block");
            stream.println("120=End portal frame");
            stream.println("121=Endstone");
            stream.println("122=Dragon egg");
            stream.println("123=Redstone lamp");
            stream.println("124=Redstone lamp (on)");
            stream.println("125:0=Double wooden slab");
            stream.println("125:1=Double pine slab");
            stream.println("125:2=Double birch slab");
            stream.println("125:3=Double jungle slab");
            stream.println("126:0=Wooden slab");
            stream.println("126:1=Pine slab");
            stream.println("126:2=Birch slab");
            stream.println("126:3=Jungle slab");
            stream.println("127=Cacao plant block");
            stream.println("128=Sandstone stairs");
            stream.println("129=Emerald ore");
            stream.println("130=Enderchest");
            stream.println("131=Tripwire hook");
            stream.println("132=Tripwire");
            stream.println("133=Emerald block");
            stream.println("134=Pine stairs");
            stream.println("135=Birch stairs");
            stream.println("136=Jungle stairs");
            stream.println("137=Command block");
            stream.println("138=Beacon");
            stream.println("139:0=Cobblestone wall");
            stream.println("139:1=Moss stone wall");
            stream.println("140=Flower pot");
            stream.println("141=Carrot crops");
            stream.println("142=Potato crops");
            stream.println("143=Wooden button");
            stream.println("144:0=Skeleton head block");
            stream.println("144:1=Wither skeleton head block");
            stream.println("144:2=Zombie head block");
            stream.println("144:3=Human head block");
            stream.println("144:4=Creeper head block");
            stream.println("145=Anvil");
            stream.println("146=Trapped chest");
            stream.println("147=Weighted pressure plate (light)");
            stream.println("148=Weighted pressure plate (heavy)");
            stream.println("149=Redstone comparator (inactive)");
            stream.println("150=Redstone comparator (active)");
            stream.println("151=Daylight sensor");
            stream.println("152=Block of redstone");
            stream.println("153=Nether quartz ore");
            stream.println("154=Hopper");
            stream.println("155=Block of quartz");
            stream.println("156=Quartz stairs");
            stream.println("157=Activator rails");
            stream.println("158=Dropper");
            stream.println("159:0=White clay");
            stream.println("159:1=Orange clay");
            stream.println("159:2=Magenta clay");
            stream.println("159:3=Light blue clay");
            stream.println("159:4=Yellow clay");
            stream.println("159:5=Lime clay");
            stream.println("159:6=Pink clay");
            stream.println("159:7=Gray clay");
            stream.println("159:8=Light gray clay");
            stream.println("159:9=Cyan clay");
            stream.println("159:10=Purple clay");
            stream.println("159:11=Blue clay");
            stream.println("159:12=Brown clay");
            stream.println("159:13=Green clay");
            stream.println("159:14=Red clay");
            stream.println("159:15=Black clay");
            stream.println("170=Hay block");
            stream.println("171:0=White carpet");
            stream.println("171:1=Orange carpet");
            stream.println("171:2=Magenta carpet");
            stream.println("171:3=Light blue carpet");
            stream.println("171:4=Yellow carpet");
            stream.println("171:5=Lime carpet");
            stream.println("171:6=Pink carpet");
            stream.println("171:7=Gray carpet");
            stream.println("171:8=Light gray carpet");
            stream.println("171:9=Cyan carpet");
            stream.println("171:10=Purple carpet");
            stream.println("171:11=Blue carpet");
            stream.println("171:12=Brown carpet");
            stream.println("171:13=Green carpet");
            stream.println("171:14=Red carpet");
            stream.println("171:15=Black carpet");
            stream.println("172=Hardened clay");
            stream.println("173=Coal block");
            stream.println("256=Iron shovel");
            stream.println("257=Iron pickaxe");
            stream.println("258=Iron axe");
            stream.println("259=Flint and steel");
            stream.println("260=Apple");
            stream.println("261=Bow");
            stream.println("262=Arrow");
            stream.println("263:0=Coal");
            stream.println("263:1=Charcoal");
            stream.println("264=Diamond");
            stream.println("265=Iron ingot");
            stream.println("266=Gold ingot");
            stream.println("267=Iron sword");
            stream.println("268=Wooden sword");
            stream.println("269=Wooden shovel");
            stream.println("270=Wooden pickaxe");
            stream.println("271=Wooden axe");
            stream.println("272=Stone sword");
            stream.println("273=Stone shovel");
            stream.println("274=Stone pickaxe");
            stream.println("275=Stone axe");
            stream.println("276=Diamond sword");
            stream.println("277=Diamond shovel");
            stream.println("278=Diamond pickaxe");
            stream.println("279=Diamond axe");
            stream.println("280=Stick");
            stream.println("281=Bowl");
            stream.println("282=Mushroom stew");
            stream.println("283=Gold sword");
            stream.println("284=Gold shovel");
            stream.println("285=Gold pickaxe");
            stream.println("286=Gold axe");
            stream.println("287=String");
            stream.println("288=Feather");
            stream.println("289=Gunpowder");
            stream.println("290=Wooden hoe");
            stream.println("291=Stone hoe");
            stream.println("292=Iron hoe");
            stream.println("293=Diamond hoe");
            stream.println("294=Gold hoe");
            stream.println("295=Wheat seeds");
            stream.println("296=Wheat");
            stream.println("297=Bread");
            stream.println("298=Leather helmet");
            stream.println("299=Leather chestplate");
            stream.println("300=Leather leggings");
            stream.println("301=Leather boots");
            stream.println("302=Chainmail helmet");
            stream.println("303=Chainmail chestplate");
            stream.println("304=Chainmail leggings");
            stream.println("305=Chainmail boots");
            stream.println("306=Iron helmet");
            stream.println("307=Iron chestplate");
            stream.println("308=Iron leggings");
            stream.println("309=Iron boots");
            stream.println("310=Diamond helmet");
            stream.println("311=Diamond chestplate");
            stream.println("312=Diamond leggings");
            stream.println("313=Diamond boots");
            stream.println("314=Gold helmet");
            stream.println("315=Gold chestplate");
            stream.println("316=Gold leggings");
            stream.println("317=Gold boots");
            stream.println("318=Flint");
            stream.println("319=Raw porkchop");
            stream.println("320=Cooked porkchop");
            stream.println("321=Painting");
            stream.println("322:0=Golden apple");
            stream.println("322:1=Enchanted golden apple");
            stream.println("323=Sign");
            stream.println("324=Wooden door");
            stream.println("325=Bucket");
            stream.println("326=Bucket of water");
            stream.println("327=Bucket of lava");
            stream.println("328=Minecart");
            stream.println("329=Saddle");
            stream.println("330=Iron door");
            stream.println("331=Redstone");
            stream.println("332=Snowball");
            stream.println("333=Boat");
            stream.println("334=Leather");
            stream.println("335=Bucket of milk");
            stream.println("336=Clay brick");
            stream.println("337=Clay");
            stream.println("338=Sugarcane");
            stream.println("339=Paper");
            stream.println("340=Book");
            stream.println("341=Slimeball");
            stream.println("342=Storage minecart");
            stream.println("343=Powered minecart");
            stream.println("344=Egg");
            stream.println("345=Compass");
            stream.println("346=Fishing rod");
            stream.println("347=Clock");
            stream.println("348=Glowstone dust");
            stream.println("349=Raw fish");
            stream.println("350=Cooked fish");
            stream.println("351:0=Ink sack");
            stream.println("351:1=Rose red");
            stream.println("351:2=Cactus green");
            stream.println("351:3=Cacoa beans");
            stream.println("351:4=Lapis lazuli");
            stream.println("351:5=Purple dye");
            stream.println("351:6=Cyan dye");
            stream.println("351:7=Light gray dye");
            stream.println("351:8=Gray dye");
            stream.println("351:9=Pink dye");
            stream.println("351:10=Lime dye");
            stream.println("351:11=Dandelion yellow");
            stream.println("351:12=Light blue dye");
            stream.println("351:13=Magenta dye");
            stream.println("351:14=Orange dye");
            stream.println("351:15=Bone meal");
            stream.println("352=Bone");
            stream.println("353=Sugar");
            stream.println("354=Cake");
            stream.println("355=Bed");
            stream.println("356=Redstone repeater");
            stream.println("357=Cookie");
            stream.println("358=Map");
            stream.println("359=Shears");
            stream.println("360=Melon slice");
            stream.println("361=Pumpkin seeds");
            stream.println("362=Melon seeds");
            stream.println("363=Raw beef");
            stream.println("364=Cooked beef");
            stream.println("365=Raw chicken");
            stream.println("366=Cooked chicken");
            stream.println("367=Rotten flesh");
            stream.println("368=Ender pearl");
            stream.println("369=Blaze rod");
            stream.println("370=Ghast tear");
            stream.println("371=Gold nugget");
            stream.println("372=Nether wart");
            stream.println("373=Potion");
            stream.println("374=Glass bottle");
            stream.println("375=Spider eye");
            stream.println("376=Fermented spider eye");
            stream.println("377=Blaze powder");
            stream.println("378=Magma cream");
            stream.println("379=Brewing stand");
            stream.println("380=Cauldron");
            stream.println("381=Eye of Ender");
            stream.println("382=Glistering Melon");
            // Id 383 has a single bare entry here, even though the data-value table splits it into
            // "383:NN" keys. A lookup by "383:50" therefore finds nothing in this table unless it
            // falls back to the bare id.
            stream.println("383=Spawn egg");
            stream.println("384=Bottle o' enchanting");
            stream.println("385=Fire charge");
            stream.println("386=Book and quill");
            stream.println("387=Written book");
            stream.println("388=Emerald");
            stream.println("389=Item frame");
            stream.println("390=Flower pot");
            stream.println("391=Carrot");
            stream.println("392=Potato");
            stream.println("393=Baked potato");
            stream.println("394=Poisonous potato");
            stream.println("395=Empty map");
            stream.println("396=Golden carrot");
            stream.println("397:0=Skeleton head");
            stream.println("397:1=Wither skeleton head");
            stream.println("397:2=Zombie head");
            stream.println("397:3=Human head");
            stream.println("397:4=Creeper head");
            stream.println("398=Carrot on a stick");
            stream.println("399=Nether star");
            stream.println("400=Pumpkin pie");
            stream.println("401=Firework rocket");
            stream.println("402=Firework star");
            stream.println("403=Enchanted book");
            stream.println("404=Redstone comparator");
            stream.println("405=Nether brick");
            stream.println("406=Nether quartz");
            stream.println("407=Minecart with TNT");
            stream.println("408=Minecart with hopper");
            stream.println("416=Horse saddle");
            stream.println("417=Iron horse armor");
            stream.println("418=Gold horse armor");
            stream.println("419=Diamond horse armor");
            stream.println("420=Leash");
            stream.println("421=Name tag");
            // Display names for the four-digit ids, matching the 2256 to 2267 block in the
            // recognized-id table.
            stream.println("2256=Music disk (13)");
            stream.println("2257=Music disk (Cat)");
            stream.println("2258=Music disk (Blocks)");
            stream.println("2259=Music disk (Chirp)");
            stream.println("2260=Music disk (Far)");
            stream.println("2261=Music disk (Mall)");
            stream.println("2262=Music disk (Mellohi)");
            stream.println("2263=Music disk (Stal)");
            stream.println("2264=Music disk (Strad)");
            stream.println("2265=Music disk (Ward)");
            stream.println("2266=Music disk (11)");
            stream.println("2267=Music disk (wait)");
        }else if(internalFilename.equalsIgnoreCase(JAR_output_item_names_abbreviated)){
            stream.println("# output_item_names_full");
            stream.println("");
            // Same key scheme as the full-name table, but with shorter display names. Some values
            // are identical in both tables, such as "1=Stone" and "49=Obsidian".
            stream.println("1=Stone");
            stream.println("2=Grass");
            stream.println("3=Dirt");
            stream.println("4=Cstone");
            stream.println("5:0=OakPl");
            stream.println("5:1=PinePl");
            stream.println("5:2=BirchPl");
            stream.println("5:3=JungPl");
            stream.println("6:0=OakSap");
            stream.println("6:1=PineSap");
            stream.println("6:2=BirchSap");
            stream.println("6:3=JungSap");
            stream.println("7=Bedrock");
            stream.println("8=H20");
            stream.println("9=StatH2O");
            stream.println("10=Lava");
            stream.println("11=StatLav");
            stream.println("12=Sand");
            stream.println("13=Gravel");
            stream.println("14=GOre");
            stream.println("15=IOre");
            stream.println("16=COre");
            stream.println("17:0=OakLog");
            stream.println("17:1=PineLog");
            stream.println("17:2=BirchLog");
            stream.println("17:3=JungleLog");
            stream.println("18:0=OakLeaf");
            stream.println("18:1=PineLeaf");
            stream.println("18:2=BirchLeaf");
            stream.println("18:3=JungleLeaf");
            stream.println("19=Sponge");
            stream.println("20=Glass");
            stream.println("21=LapOre");
            stream.println("22=LapBlock");
            stream.println("23=Dispens");
            stream.println("24:0=Sandst");
            stream.println("24:1=ChisSandst");
            stream.println("24:2=SmoothSandst");
            stream.println("25=Noteblock");
            stream.println("26=Bed block");
            stream.println("27=PoweRail");
            stream.println("28=DetecRail");
            stream.println("29=StickPis");
            stream.println("30=Cobweb");
            stream.println("31:0=DeadTllGrass");
            stream.println("31:1=TllGrass");
            stream.println("31:2=Fern");
            stream.println("32=Dead shrub");
            stream.println("33=Piston");
            stream.println("34=PistonEx");
            stream.println("35:0=WhiteWool");
            stream.println("35:1=OranWool");
            stream.println("35:2=MagenWool");
            stream.println("35:3=LightBlWool");
            stream.println("35:4=YellWool");
            stream.println("35:5=LimeWool");
            stream.println("35:6=PinkWool");
            stream.println("35:7=GrayWool");
            stream.println("35:8=LightGrWool");
            stream.println("35:9=CyanWool");
            stream.println("35:10=PurpWool");
            stream.println("35:11=BlueWool");
            stream.println("35:12=BrownWool");
            stream.println("35:13=GreenWool");
            stream.println("35:14=RedWool");
            stream.println("35:15=BlackWool");
            stream.println("36=PistonAir");
            stream.println("37=Dandelion");
            stream.println("38=Rose");
            stream.println("39=BrownMush");
            stream.println("40=RedMush");
            stream.println("41=GBlock");
            stream.println("42=IBlock");
            stream.println("43:0=DbleStSlab");
            stream.println("43:1=DbleSandstSlab");
            stream.println("43:2=DbleWoodSlab");
            stream.println("43:3=DbleCstoneSlab");
            stream.println("43:4=DbleBrickSlab");
            stream.println("43:5=DbleStonebriSlab");
            stream.println("43:6=DbleNBrickSlab");
            stream.println("43:7=DbleQuartzSlab");
            stream.println("43:8=DbleSmStSlab");
            stream.println("43:9=DbleSmSaStSlab");
            stream.println("43:10=DbleTiQuartzSlab");
            stream.println("44:0=StoneSlab");
            stream.println("44:1=SandstoneSlab");
            stream.println("44:2=WoodSlab");
            stream.println("44:3=CstoneSlab");
            stream.println("44:4=BrickSlab");
            stream.println("44:5=StonebrickSlab");
            stream.println("43:6=NBrickSlab");
            stream.println("43:7=QuartzSlab");
            stream.println("45=Bricks");
            stream.println("46=TNT");
            stream.println("47=Bookshelf");
            stream.println("48=MossStone");
            stream.println("49=Obsidian");
            stream.println("50=Torch");
            stream.println("51=Fire");
            stream.println("52=MonsterSpawn");
            stream.println("53=WoodenStairs");
            stream.println("54=Chest");
            stream.println("55=RedstoneWire");
            stream.println("56=DOre");
            stream.println("57=DBlock");
            stream.println("58=CraftTable");
            stream.println("59=WheatBlock");
            stream.println("60=Farmland");
            stream.println("61=Furnace");
            stream.println("62=BurningFurn");
            stream.println("63=Signpost");
            stream.println("64=WoodenDrBlock");
            stream.println("65=Ladder");
            stream.println("66=Rail");
            stream.println("67=CstoneStairs");
            stream.println("68=Wallsign");
            stream.println("69=Lever");
            stream.println("70=StonePressPl");
            stream.println("71=Iron door block");
            stream.println("72=WoodPressPl");
            stream.println("73=ROre");
            stream.println("74=GlowROre");
            stream.println("75=RedstTorch(off)");
            stream.println("76=RedstTorch");
            stream.println("77=Button");
            stream.println("78=SnowOverl");
            stream.println("79=Ice");
            stream.println("80=SnowBlock");
            stream.println("81=Cactus");
            stream.println("82=ClayBlock");
            stream.println("83=SugarcaneBlock");
            stream.println("84=Jukebox");
            stream.println("85=Fence");
            stream.println("86=Pumpkin");
            stream.println("87=Netherrack");
            stream.println("88=Soul sand");
            stream.println("89=Glowstone");
            stream.println("90=Portal");
            stream.println("91=Jack-o-lantern");
            stream.println("92=Cake block");
            stream.println("93=RedstRep(off)");
            stream.println("94=RedstRep(on)");
            stream.println("95=LockedChest");
            stream.println("96=Trapdoor");
            stream.println("97:0=StoneSlvrfshBlock");
            stream.println("97:1=CstoneSlvrfshBlock");
            stream.println("97:2=StonebriSlvrfshBlock");
            stream.println("98:0=StoneBri");
            stream.println("98:1=CracStoneBricks");
            stream.println("98:2=MosStoneBricks");
            stream.println("98:3=ChisStoneBricks");
            stream.println("99=BrownMushBlock");
            stream.println("100=RedMushBlock");
            stream.println("101=IronBars");
            stream.println("102=GlassPane");
            stream.println("103=Melon");
            stream.println("104=PumpkinStem");
            stream.println("105=MelonStem");
            stream.println("106=Vines");
            stream.println("107=Fencegate");
            stream.println("108=Brick stairs");
            stream.println("109=StonebriStairs");
            stream.println("110=Mycelium");
            stream.println("111=Lilypad");
            stream.println("112=NetherBri");
            stream.println("113=NetherbriFen");
            stream.println("114=NetherbriStairs");
            stream.println("115=NetherWartBlock");
            stream.println("116=EnchantTable");
            stream.println("117=BrewingStand");
            stream.println("118=Cauldron");
            stream.println("119=EndPortalBlock");
            stream.println("120=EndPortalFrame");
            stream.println("121=Endstone");
            stream.println("122=DragonEgg");
            stream.println("123=RedstLamp");
            stream.println("124=RedstLamp(on)");
            stream.println("125:0=DblWoodSlab");
            stream.println("125:1=DblpineSlab");
            stream.println("125:2=DblbirchSlab");
            stream.println("125:3=DbljungSlab");
            stream.println("126:0=WoodSlab");
            stream.println("126:1=PineSlab");
            stream.println("126:2=BirchSlab");
            stream.println("126:3=JungSlab");
            stream.println("127=CacaoPlantBlock");
            stream.println("128=SandstoneStairs");
            stream.println("129=EOre");
            stream.println("130=Enderchest");
            stream.println("131=TripwireHook");
            stream.println("132=Tripwire");
            stream.println("133=EBlock");
            stream.println("134=PineStairs");
            stream.println("135=BirchStairs");
            stream.println("136=JungleStairs");
            stream.println("137=CommandBlock");
            stream.println("138=Beacon");
            stream.println("139:0=CstoneWall");
            stream.println("139:1=MossStoneWall");
            stream.println("140=FlowerPot");
            stream.println("141=CarrotCrops");
            stream.println("142=PotatoCrops");
            stream.println("143=WoodButton");
            stream.println("144:0=SkelHeadBlock");
            stream.println("144:1=WitherSkelHeadBlock");
            stream.println("144:2=ZombHeadBlock");
            stream.println("144:3=HumanHeadBlock");
            stream.println("144:4=CreeperHeadBlock");
            stream.println("145=Anvil");
            stream.println("146=TrappedChest");
            stream.println("147=WeightPressPlate(lght)");
            stream.println("148=WeightPressPlate(heavy)");
            stream.println("149=RedstoneComp(inactive)");
            stream.println("150=RedstoneComp(active)");
            stream.println("151=DaylghtSensor");
            stream.println("152=RBlock");
            stream.println("153=QuartzOre");
            stream.println("154=Hopper");
            stream.println("155=QBlock");
            stream.println("156=QuartzStairs");
            stream.println("157=ActiRails");
            stream.println("158=Dropper");
            stream.println("159:0=WhiteClay");
            stream.println("159:1=OranClay");
            stream.println("159:2=MagenClay");
            stream.println("159:3=LightBlClay");
            stream.println("159:4=YellClay");
            stream.println("159:5=LimeClay");
            stream.println("159:6=PinkClay");
            stream.println("159:7=GrayClay");
            stream.println("159:8=LightGrClay");
            stream.println("159:9=CyanClay");
            stream.println("159:10=PurpClay");
            stream.println("159:11=BlueClay");
            stream.println("159:12=BrownClay");
            stream.println("159:13=GreenClay");
            stream.println("159:14=RedClay");
            stream.println("159:15=BlackClay");
            stream.println("170=HayBlock");
            stream.println("171:0=WhiteCarpet");
            stream.println("171:1=OranCarpet");
            stream.println("171:2=MagenCarpet");
            stream.println("171:3=LightBlCarpet");
            stream.println("171:4=YellCarpet");
            stream.println("171:5=LimeCarpet");
            stream.println("171:6=PinkCarpet");
            stream.println("171:7=GrayCarpet");
            stream.println("171:8=LightGrCarpet");
            stream.println("171:9=CyanCarpet");
            stream.println("171:10=PurpCarpet");
            stream.println("171:11=BlueCarpet");
            stream.println("171:12=BrownCarpet");
            stream.println("171:13=GreenCarpet");
            stream.println("171:14=RedCarpet");
            stream.println("171:15=BlackCarpet");
            stream.println("172=HardClay");
            stream.println("173=CBlock");
            stream.println("256=IronShovel");
            stream.println("257=IronPick");
            stream.println("258=IronAxe");
            stream.println("259=FlintAndSteel");
            stream.println("260=Apple");
            stream.println("261=Bow");
            stream.println("262=Arrow");
            stream.println("263:0=Coal");
            stream.println("263:1=Charcoal");
            stream.println("264=Diamond");
            stream.println("265=IronIng");
            stream.println("266=GoldIng");
            stream.println("267=IronSword");
            stream.println("268=WoodSword");
            stream.println("269=WoodShovel");
            stream.println("270=WoodPick");
            stream.println("271=WoodAxe");
            stream.println("272=StoneSword");
            stream.println("273=StoneShovel");
            stream.println("274=StonePick");
            stream.println("275=StoneAxe");
            stream.println("276=DiaSword");
            stream.println("277=DiaShovel");
            stream.println("278=DiaPick");
            stream.println("279=DiaAxe");
            stream.println("280=Stick");
            stream.println("281=Bowl");
            stream.println("282=MushStew");
            stream.println("283=GoldSword");
            stream.println("284=GoldShovel");
            stream.println("285=GoldPick");
            stream.println("286=GoldAxe");
            stream.println("287=String");
            stream.println("288=Feather");
            stream.println("289=Gunpowder");
            stream.println("290=WoodHoe");
            stream.println("291=StoneHoe");
            stream.println("292=IronHoe");
            stream.println("293=DiaHoe");
            stream.println("294=GoldHoe");
            stream.println("295=WheatSeeds");
            stream.println("296=Wheat");
            stream.println("297=Bread");
            stream.println("298=LeathHelm");
            stream.println("299=LeathChest");
            stream.println("300=LeathLeg");
            stream.println("301=LeathBoots");
            stream.println("302=ChainHelm");
            stream.println("303=ChainChest");
            stream.println("304=ChainLeg");
            stream.println("305=ChainBoots");
            stream.println("306=IronHelm");
            stream.println("307=IronChest");
            stream.println("308=IronLeg");
            stream.println("309=IronBoots");
            stream.println("310=DiaHelm");
            stream.println("311=DiaChest");
            stream.println("312=DiaLeg");
            stream.println("313=DiaBoots");
            stream.println("314=GoldHelm");
            stream.println("315=GoldChest");
            stream.println("316=GoldLeg");
            stream.println("317=GoldBoots");
            stream.println("318=Flint");
            stream.println("319=RawPork");
            stream.println("320=CookedPork");
            stream.println("321=Painting");
            stream.println("322:0=GoldenApple");
            stream.println("322:1=EnchantGoldApple");
            stream.println("323=Sign");
            stream.println("324=WoodDoor");
            stream.println("325=Bucket");
            stream.println("326=BucketWater");
            stream.println("327=BucketLava");
            stream.println("328=Minecart");
            stream.println("329=Saddle");
            stream.println("330=IronDoor");
            stream.println("331=Redstone");
            stream.println("332=Snowball");
            stream.println("333=Boat");
            stream.println("334=Leather");
            stream.println("335=BucketMilk");
            stream.println("336=ClayBrick");
            stream.println("337=Clay");
            stream.println("338=Sugarcane");
            stream.println("339=Paper");
            stream.println("340=Book");
            stream.println("341=Slimeball");
            stream.println("342=StorMine");
            stream.println("343=PowerMine");
            stream.println("344=Egg");
            stream.println("345=Compass");
            stream.println("346=FishRod");
            stream.println("347=Clock");
            stream.println("348=GlowDust");
            stream.println("349=RawFish");
            stream.println("350=CookFish");
            stream.println("351:0=InkSack");
            stream.println("351:1=RoseRed");
            stream.println("351:2=CactGreen");
            stream.println("351:3=CacoaBeans");
            stream.println("351:4=LapisLaz");
            stream.println("351:5=PurpleDye");
            stream.println("351:6=CyanDye");
            stream.println("351:7=LightGrDye");
            stream.println("351:8=GrayDye");
            stream.println("351:9=PinkDye");
            stream.println("351:10=LimeDye");
            stream.println("351:11=DandYell");
            stream.println("351:12=LightBlDye");
            stream.println("351:13=MagenDye");
            stream.println("351:14=OranDye");
            stream.println("351:15=BoneMeal");
            stream.println("352=Bone");
            stream.println("353=Sugar");
            stream.println("354=Cake");
            stream.println("355=Bed");
            stream.println("356=RedstRep");
            stream.println("357=Cookie");
            stream.println("358=Map");
            stream.println("359=Shears");
            stream.println("360=MelonSlice");
            stream.println("361=PumpkinSeeds");
            stream.println("362=MelonSeeds");
            stream.println("363=RawBeef");
            stream.println("364=CookBeef");
            stream.println("365=RawChick");
            stream.println("366=CookChick");
            stream.println("367=RottFlesh");
            stream.println("368=EnderPrl");
            stream.println("369=BlazeRod");
            stream.println("370=GhastTear");
            stream.println("371=GoldNugg");
            stream.println("372=NetherWart");
            stream.println("373=Potion");
            stream.println("374=GlassBottle");
            stream.println("375=SpiderEye");
            stream.println("376=FermenSpiderEye");
            stream.println("377=BlazePowder");
            stream.println("378=MagmaCream");
            stream.println("379=BrewingStand");
            stream.println("380=Cauldron");
            stream.println("381=EyeOfEnder");
            stream.println("382=GlisteringMelon");
            stream.println("383=SpawnEgg");
            stream.println("384=BottleO'Enchanting");
            stream.println("385=FireCharge");
            stream.println("386=BookAndQuill");
            stream.println("387=WrittenBook");
            stream.println("388=Emerald");
            stream.println("389=ItemFrame");
            stream.println("390=FlowerPot");
            stream.println("391=Carrot");
            stream.println("392=Potato");
            stream.println("393=BakedPot");
            stream.println("394=PoisonousPot");
            stream.println("395=EmptyMap");
            stream.println("396=GoldenCarr");
            stream.println("397:0=SkelHead");
            stream.println("397:1=WithSkelHead");
            stream.println("397:2=ZombHead");
            stream.println("397:3=HumanHead");
            stream.println("397:4=CreepHead");
            stream.println("398=CarrotOnAStick");
            stream.println("399=NetherStar");
            stream.println("400=PumpkinPie");
            stream.println("401=FireRock");
            stream.println("402=FireStar");
            stream.println("403=EnchantBook");
            stream.println("404=RedstoneComp");
            stream.println("405=NetherBrick");
            stream.println("406=NetherQuartz");
            stream.println("407=MinecartWithTNT");
            stream.println("408=MinecartWithHopper");
            stream.println("416=HorseSaddle");
            stream.println("417=IronHorseArm");
            stream.println("418=GoldHorseArm");
            stream.println("419=DiaHorseArm");
            stream.println("420=Leash");
            stream.println("420=NameTag");
            stream.println("2256=Disk(13)");
            stream.println("2257=Disk(Cat)");
            stream.println("2258=Disk(Blocks)");
            stream.println("2259=Disk(Chirp)");
            stream.println("2260=Disk(Far)");
            stream.println("2261=Disk(Mall)");
            stream.println("2262=Disk(Mellohi)");
            stream.println("2263=Disk(Stal)");
            stream.println("2264=Disk(Strad)");
            stream.println("2265=Disk(Ward)");
            stream.println("2266=Disk(11)");
            stream.println("2267=Disk(wait)");
        }else if(internalFilename.equalsIgnoreCase(JAR_output_enchantment_names_full)){
            // Keys are upper-case constant names, and values are display text that may contain
            // spaces. The abbreviated table below uses the same 22 keys in the same order, so the
            // two tables can be compared line by line.
            stream.println("# output_enchantment_names_full");
            stream.println("");
            stream.println("PROTECTION_ENVIRONMENTAL=Protection");
            stream.println("PROTECTION_FIRE=Fire Protection");
            stream.println("PROTECTION_FALL=Feather Falling");
            stream.println("PROTECTION_PROJECTILE=Projectile Protection");
            stream.println("PROTECTION_EXPLOSIONS=Blast Protection");
            stream.println("OXYGEN=Respiration");
            stream.println("WATER_WORKER=Aqua Affinity");
            stream.println("THORNS=Thorns");
            stream.println("DAMAGE_ALL=Sharpness");
            stream.println("DAMAGE_UNDEAD=Smite");
            stream.println("DAMAGE_ARTHROPODS=Bane of Arthropods");
            stream.println("KNOCKBACK=Knockback");
            stream.println("FIRE_ASPECT=Fire Aspect");
            stream.println("LOOT_BONUS_MOBS=Looting");
            stream.println("DIG_SPEED=Efficiency");
            stream.println("SILK_TOUCH=SilkTouch");
            stream.println("DURABILITY=Unbreaking");
            stream.println("LOOT_BONUS_BLOCKS=Fortune");
            stream.println("ARROW_DAMAGE=Power");
            stream.println("ARROW_KNOCKBACK=Punch");
            stream.println("ARROW_FIRE=Flame");
            stream.println("ARROW_INFINITE=Infinity");

        }else if(internalFilename.equalsIgnoreCase(JAR_output_enchantment_names_abbreviated)){
            stream.println("# output_enchantment_names_abbreviated");
            stream.println("");
            // Abbreviations are two to four characters long and come from the display name, not
            // from the key. For example, "Fe" for PROTECTION_FALL comes from "Feather Falling".
            stream.println("PROTECTION_ENVIRONMENTAL=Pr");
            stream.println("PROTECTION_FIRE=FiPr");
            stream.println("PROTECTION_FALL=Fe");
            stream.println("PROTECTION_PROJECTILE=PrPr");
            stream.println("PROTECTION_EXPLOSIONS=BlPr");
            stream.println("OXYGEN=Re");
            stream.println("WATER_WORKER=Aq");
            stream.println("THORNS=Th");
            stream.println("DAMAGE_ALL=Sh");
            stream.println("DAMAGE_UNDEAD=Sm");
            stream.println("DAMAGE_ARTHROPODS=BoA");
            stream.println("KNOCKBACK=Kn");
            stream.println("FIRE_ASPECT=FA");
            stream.println("LOOT_BONUS_MOBS=Lo");
            stream.println("DIG_SPEED=Ef");
            stream.println("SILK_TOUCH=ST");
            stream.println("DURABILITY=Un");
            stream.println("LOOT_BONUS_BLOCKS=Fo");
            stream.println("ARROW_DAMAGE=Po");
            stream.println("ARROW_KNOCKBACK=Pu");
            stream.println("ARROW_FIRE=Fl");
            stream.println("ARROW_INFINITE=Inf");

        }else if(internalFilename.equalsIgnoreCase(JAR_output_potion_effect_names_full)){
            stream.println("# output_potion_effect_names_full");
            stream.println("");
            // Keys are upper-case effect names, and values are display text. The abbreviated table
            // below uses the same 23 keys in the same order.
            stream.println("SPEED=Speed");
            stream.println("SLOW=Slowness");
            stream.println("FAST_DIGGING=Haste");
            stream.println("SLOW_DIGGING=Mining Fatigue");
            stream.println("INCREASE_DAMAGE=Strength");
            stream.println("HEAL=Instant Health");
            stream.println("HARM=Instant Damage");
            stream.println("JUMP=Jump Boost");
            stream.println("CONFUSION=Nausea");
            stream.println("REGENERATION=Regeneration");
            stream.println("DAMAGE_RESISTANCE=Resistance");
            stream.println("FIRE_RESISTANCE=Fire Resistance");
            stream.println("WATER_BREATING=Water Breathing");
            stream.println("INVISIBILITY=Invisibility");
            stream.println("BLINDNESS=Blindness");
            stream.println("NIGHT_VISION=Night Vision");
            stream.println("HUNGER=Hunger");
            stream.println("WEAKNESS=Weakness");
            stream.println("POISON=Poison");
            stream.println("WITHER=Wither");
            stream.println("HEALTH_BOOST=Health Boost");
            stream.println("ABSORPTION=Absorption");
            stream.println("SATURATION=Saturation");

        }else if(internalFilename.equalsIgnoreCase(JAR_output_potion_effect_names_abbreviated)){
            stream.println("# output_potion_effect_names_abbreviated");
            stream.println("");
            // Abbreviations are three or four characters long and, like the enchantment
            // abbreviations, come from the display name. For example, "Has" for FAST_DIGGING comes
            // from "Haste".
            stream.println("SPEED=Spd");
            stream.println("SLOW=Slow");
            stream.println("FAST_DIGGING=Has");
            stream.println("SLOW_DIGGING=MFat");
            stream.println("INCREASE_DAMAGE=Str");
            stream.println("HEAL=Heal");
            stream.println("HARM=IDam");
            stream.println("JUMP=JuB");
            stream.println("CONFUSION=Nau");
            stream.println("REGENERATION=Reg");
            stream.println("DAMAGE_RESISTANCE=Res");
            stream.println("FIRE_RESISTANCE=FRes");
            stream.println("WATER_BREATING=WBr");
            stream.println("INVISIBILITY=Inv");
            stream.println("BLINDNESS=Bli");
            stream.println("NIGHT_VISION=NVis");
            stream.println("HUNGER=Hun");
            stream.println("WEAKNESS=Weak");
            stream.println("POISON=Poi");
            stream.println("WITHER=With");
            stream.println("HEALTH_BOOST=HeBo");
            stream.println("ABSORPTION=Abs");
            stream.println("SATURATION=Sat");

        }else{
            // Reached when internalFilename matches none of the JAR_ names. The target file has
            // already been truncated, so it ends up holding only this single line instead of a
            // table.
            stream.println("INVALID ... Report to plugin developer!");
        }
        // Releases the file handle. Without this call the file stays open until garbage
        // collection, and on some platforms it cannot be renamed or deleted until then.
        stream.close();
    }
}
