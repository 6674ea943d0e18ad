package me.garrivik.GrandExchange;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;

/**
 * Holds the fixed file layout under plugins/GrandExchange, plus helpers that open, create and fill
 * those files with defaults. Only exportFromJar uses the plugin instance, for its warning. The
 * static helpers work without an instance.
 */
class FileManager {

	GrandExchange plugin;		// plugin instance
	FileManager(GrandExchange p){
		plugin = p;		
	}
	
	/* folders */
	
	static String pluginFolder = "plugins/GrandExchange";
	/**
	 * Every path in this class is relative, so it resolves against the JVM's working directory,
	 * not against the JAR's location. With the server started in folder S, the data folder is
	 * S/plugins/GrandExchange/data. These derived fields are built once, when the class
	 * initializes. The fields are not final, but reassigning pluginFolder later leaves
	 * configurationFolder and all the others pointing at the old location.
	 */
	static String configurationFolder = pluginFolder + "/configuration";
	static String dataFolder = pluginFolder + "/data";
	static String logsFolder = pluginFolder + "/logs";
	static String backupsFolder = pluginFolder + "/backups";
	
	/* configuration files */
	
	static String options 								= configurationFolder + "/options.txt";
	/**
	 * options and language have no JAR_ counterpart and no branch in exportFromJar, so
	 * exportFromJar cannot produce either of them.
	 */
	static String language 								= configurationFolder + "/language.txt";
	static String specialShopNames						= configurationFolder + "/shop_names.txt";
	static String specialShopThanks						= configurationFolder + "/shop_thanks.txt";
	/**
	 * Each of the seven files from here down pairs with the JAR_ constant of the same base name.
	 * exportFromJar writes the built-in default for each one.
	 */
	static String recognized_id_values					= configurationFolder + "/recognized_id_values.txt";
	static String recognized_data_values				= configurationFolder + "/recognized_data_values.txt";		
	static String recognized_enchantment_values			= configurationFolder + "/recognized_enchantment_values.txt";
	static String output_item_names_full				= configurationFolder + "/output_item_names_full.txt";	
	static String output_item_names_abbreviated			= configurationFolder + "/output_item_names_abbreviated.txt";
	static String output_enchantment_names_full			= configurationFolder + "/output_enchantment_names_full.txt";	
	static String output_enchantment_names_abbreviated	= configurationFolder + "/output_enchantment_names_abbreviated.txt";
	static String output_potion_effect_names_full		= configurationFolder + "/output_potion_effect_names_full.txt";	
	static String output_potion_effect_names_abbreviated= configurationFolder + "/output_potion_effect_names_abbreviated.txt";
	
	/* default JAR files */
	
	static String JAR_resFolder = "/res";
	/**
	 * The JAR_ names are used only as keys: exportFromJar compares its internalFilename argument
	 * against them, ignoring case, and never opens them as resources. They must stay distinct from
	 * each other even when case is ignored. Otherwise the first matching branch in exportFromJar
	 * wins and the later one can never be reached.
	 */
	static String JAR_recognized_id_values	= JAR_resFolder + "/recognized_id_values.txt";
	static String JAR_recognized_data_values	= JAR_resFolder + "/recognized_data_values.txt";		
	static String JAR_recognized_enchantment_values	= JAR_resFolder + "/recognized_enchantment_values.txt";
	static String JAR_output_item_names_full				= JAR_resFolder + "/output_item_names_full.txt";	
	static String JAR_output_item_names_abbreviated			= JAR_resFolder + "/output_item_names_abbreviated.txt";
	static String JAR_output_enchantment_names_full			= JAR_resFolder + "/output_enchantment_names_full.txt";	
	static String JAR_output_enchantment_names_abbreviated	= JAR_resFolder + "/output_enchantment_names_abbreviated.txt";
	static String JAR_output_potion_effect_names_full		= JAR_resFolder + "/output_potion_effect_names_full.txt";	
	static String JAR_output_potion_effect_names_abbreviated= JAR_resFolder + "/output_potion_effect_names_abbreviated.txt";
	
	/* data files */
	
	static String offers 			= dataFolder + "/offers.dat";
	/**
	 * All data files sit in dataFolder. createDirectory(dataFolder) must therefore run before any
	 * of them is written, because createWriteStream does not create folders.
	 */
	static String history			= dataFolder + "/history.dat";
	static String collection_boxes 	= dataFolder + "/collection_boxes.dat";
	static String stats				= dataFolder + "/stats.dat";
	static String prices			= dataFolder + "/prices.dat";
	static String trading			= dataFolder + "/trading.dat";
	static String display_items		= dataFolder + "/display_items.dat";

	/* logs */
	
	static String logbook			= logsFolder + "/logbook.txt";
	
	/* world and region restriction files */
	
	static String blacklisted_worlds= configurationFolder + "/blacklisted_worlds.txt";
	/**
	 * The world and region lists live in configurationFolder but have no default in exportFromJar.
	 * Their OLD_ counterparts sit directly under pluginFolder, so the two sets of paths never
	 * collide.
	 */
	static String whitelisted_regions= configurationFolder + "/whitelisted_regions.txt";
	
	/* old configuration files */
	
	static String OLD_world_blacklist = pluginFolder + "/world_blacklist.txt";
	/**
	 * The OLD_ paths sit directly under pluginFolder or in its offers and boxes subfolders,
	 * outside configurationFolder and dataFolder. None of them shares a path with the current
	 * files.
	 */
	static String OLD_region_whitelist = pluginFolder + "/region_whitelist.txt";
	
	/* old data files */
	
	static String OLD_offersFolder = pluginFolder + "/offers";
	static String OLD_buy_offers = OLD_offersFolder + "/buy.offers";
	static String OLD_sell_offers = OLD_offersFolder + "/sell.offers";
	static String OLD_infbuy_offers = OLD_offersFolder + "/infbuy.offers";
	static String OLD_infsell_offers = OLD_offersFolder + "/infsell.offers";
	static String OLD_age_offers = OLD_offersFolder + "/age.offers";
	
	static String OLD_boxesFolder = pluginFolder + "/boxes";
	static String OLD_mainbox_collections = OLD_boxesFolder + "/mainbox.collections";
	static String OLD_money_collections = OLD_boxesFolder + "/money.collections";
	
	
	/* file creators */
	
	static BufferedReader createReadStream(String filename) {
		// Opens filename as text in the platform default charset. If the file is missing or
		// unreadable, FileNotFoundException is caught, the stack trace printed and null returned,
		// so callers must check for null before reading. The caller owns the reader and must close
		// it, which also closes the FileInputStream underneath.
		BufferedReader din = null;
		try {
			FileInputStream fin = new FileInputStream(filename);
			din = new BufferedReader(new InputStreamReader(fin));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return din;
	}	
	
	/**
	 * Opens filename for writing, replacing any existing content. If the file can't be opened,
	 * e.g. its folder is missing, access is denied or the path is a directory, it prints the stack
	 * trace and returns null, so every caller has to check for null. Text is encoded in the
	 * platform default charset. PrintStream never throws IOException on later writes, so failures
	 * after opening show only through checkError(). The caller owns the stream and must close it.
	 */
	static PrintStream createWriteStream(String filename){
		PrintStream ps = null;
		try {
			FileOutputStream fout = new FileOutputStream(filename);
			ps = new PrintStream(fout);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return ps;
	}
	
	/**
	 * Creates the folder and any missing parent folders. If the path already exists it does
	 * nothing, even when the path is a regular file rather than a folder. The result of mkdirs is
	 * ignored, so a failure shows up only when something is later written into the folder.
	 */
	static void createDirectory(String filename) {
		File main_dirs = new File(filename);
		if(!main_dirs.exists())
			main_dirs.mkdirs();
	}

	/* file exporters */

	void exportFromJar(String internalFilename, String filename){
		// Despite the name, nothing is read from the JAR here. internalFilename only picks which
		// built-in text block to write, by a case-insensitive match against the JAR_ constants.
		// filename is the target on disk. The target is always overwritten, so calling this on an
		// existing file discards any edits in it. A caller that wants to keep user changes must
		// check that the file exists before calling. An internalFilename that matches no constant
		// still produces a file, holding only the placeholder line from the final branch.
		String fname = filename;
		File file = new File(fname);
		// The output stream below would also create a missing file. Creating it here first adds a
		// warning that names the file when creation fails, for example when the parent folder is
		// missing. Execution goes on after that warning.
		if(!file.exists())
		{
			try {
				file.createNewFile();
			} catch (IOException e) {
				plugin.logWarning("Unexpected exception while creating a file: "+fname);
				e.printStackTrace();
			}
		}

		// FileOutputStream cuts an existing file to zero length, so everything written below
		// replaces the old content instead of being appended. Neither this call nor createNewFile
		// above creates missing parent folders, so the folder holding filename, e.g.
		// configurationFolder, must already exist, for instance via createDirectory. println ends
		// each line with the platform line separator. A BufferedReader from createReadStream
		// accepts \n, \r and \r\n alike, so the files read back the same on any system.
		PrintStream stream = createWriteStream(fname);

		/* case 1: it is a recognized id values file */
		
		if(internalFilename.equalsIgnoreCase(JAR_recognized_id_values)){
			// The first line names the file after a '#', and the empty println below leaves the
			// second line blank; entries start on the third line. Each entry has the form
			// key=aliases. The key is an id, or id:data for a variant, e.g. 3:1 and 3:2 under 3.
			// Aliases are lowercase, without spaces and separated by commas. One alias can appear
			// under more than one key, e.g. bush under 32 and 175:4, or coalblock under 16 and
			// 173. Removing it from one line therefore does not retire the name.
			stream.println("# recognized_id_values");
			stream.println("");
			stream.println("1=cleanstone,normalstone,stone,smoothstone");
			stream.println("2=grassblock,grass,grassdirt");
			stream.println("3=dirt,ground");
			stream.println("3:1=everlastingdirt,foreverdirt,infinitedirt,durabledirt");
			stream.println("3:2=podzol,podzoldirt,leafdirt,leavesdirt,forestdirt,earth");
			stream.println("4=cobble,cobblestone");
			stream.println("5=planks,genericplanks,wood,oakplank,oakplanks,normalplank,genericwood,plank,normalplanks,genericplank,normalwood");
			stream.println("5:1=spruceplank,pineplanks,redwoodplank,redwoodplanks,pineplank,redwoodwood,darkwood,spruceplanks");
			stream.println("5:2=birchwood,birchplanks,lightplank,lightwood,lightplanks,birchplank");
			stream.println("5:3=redplank,redplanks,jungleplank,jungleplanks,redwood");
			stream.println("5:4=orangeplank,orangeplanks,acaciaplank,acaciaplanks,savannaplank,savannaplanks");
			stream.println("5:5=darkoakplank,darkoakplanks,darkplank,darkplanks");
			stream.println("6=plant,genericplant,normalsapling,genericsapling,normalplant,sapling");
			stream.println("6:1=redwoodsapling,pineplant,sprucesapling,spruceplant,redwoodplant,pinesapling");
			stream.println("6:2=birchplant,birchsapling,lightplant,lightsapling");
			stream.println("6:3=jungleplant,junglesapling");
			stream.println("6:4=orangeplant,savannaplant,orangesapling,savannasapling,acaciaplant,acaciasapling");
			stream.println("6:5=darkoakplant,darkoaksapling,darkplant,darksapling");
			stream.println("7=bedrock,adminium");
			stream.println("8=flowingwater,streamingwater,waterblock");
			stream.println("9=stillwater,stationarywater,watersource,watersourceblock");
			stream.println("10=flowinglava,streaminglava,lavablock");
			stream.println("11=lavasourceblock,stilllava,lavasource,stationarylava");
			stream.println("12=sand,yellowsand,normalsand,genericsand");
			stream.println("12:1=redsand,orangesand,mesasand,claysand");
			stream.println("13=gravel");
			stream.println("14=goldore,goldoreblock");
			stream.println("15=ironore,ironoreblock");
			stream.println("16=coalore,coalblock,coaloreblock");
			stream.println("17=normallog,genericlog,logs,normallogs,genericlogs,log,oaklog,oakwood");
			stream.println("17:1=sprucelog,redwoodlog,sprucelogs,redwoodlogs,pinelogs,pinelog,sprucewood");
			stream.println("17:2=birchlogs,birchlog,lightlogs,lightlog,pinewood");
			stream.println("17:3=junglelog,junglelogs,redlogs,redlog,junglewood");
			stream.println("18=normalleaves,genericleaves,leaves,oakleaves");
			stream.println("18:1=pineleaves,redwoodleaves,spruceleaves");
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
			// Id 31 has only its :1 and :2 variants in this list. Unlike most ids, it has no bare
			// 31 line.
			stream.println("31:1=biggrass,longgrass,tallgrass,growinggrass");
			stream.println("31:2=fern,bigfern,tallfern,longplant,bigplant,longfern,tallplant");
			stream.println("32=desertplant,desertshrub,desertgrass,deadshrub,deadplant,shrub,bush,deadbush,deadgrass");
			stream.println("33=piston,normalpiston");
			stream.println("34=extension,pistonblock,pistonpush,pistonair,technicalpiston,pistonextension,fakepiston");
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
			stream.println("38=redflower,poppy,redpoppy,poppyflower,roseflower");
			stream.println("38:1=orchid,blueorchid,blueflower");
			stream.println("38:2=allium,alium,purpleflower,pinkflower");
			stream.println("38:3=azurebluet,bluet,azureflower,azure");
			stream.println("38:4=redtulip");
			stream.println("38:5=orangetulip,tulip");
			stream.println("38:6=whitetulip");
			stream.println("38:7=pinktulip");
			stream.println("38:8=oxeyedaisy,daisy,oxeyeflower,oxeye");
			stream.println("39=mushroom,brownmushroom");
			stream.println("40=redmushroom,whitemushroom,redwhitemushroom,mariomushroom,marioshroom");
			stream.println("41=goldblock,goldingotblock");
			stream.println("42=ironblock,ironingotblock");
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
			stream.println("95=lockedchest,steveochest,shopchest,stevechest,stainedglass,staynedglass,colorglass,coloredglass,colourglass,colouredglass,stainglass,staynglass,whiteglass");
			stream.println("95:1=orangeglass");
			stream.println("95:2=magentaglass,violetglass,darkpinkglass,lightpurpleglass");
			stream.println("95:3=ltblueglass,lightblueglass");
			stream.println("95:4=yellowglass");
			stream.println("95:5=ltgreenglass,limeglass,lightgreenglass");
			stream.println("95:6=ltredglass,ltpinkglass,lightredglass,pinkglass,lightpinkglass");
			stream.println("95:7=grayglass,darkgrayglass,greyglass,darkgreyglass");
			stream.println("95:8=lightgrayglass,lightgreyglass");
			stream.println("95:9=cyanglass,darktealglass,tealglass,darkcyanglass");
			stream.println("95:10=purpleglass,darkpurpleglass");
			stream.println("95:11=blueglass,deepblueglass,darkblueglass");
			stream.println("95:12=cacaoglass,brownglass");
			stream.println("95:13=greenglass,darkgreenglass");
			stream.println("95:14=redglass,darkredglass");
			stream.println("95:15=darkglass,blackglass");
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
			stream.println("125=wooddoubleslab,wooddoubleslabs,doublewoodslab,doublewoodslabs,woodendoubleslab,woodendoubleslabs,doublewoodenslab,doublewoodenslabs,normalwooddoubleslab,doublenormalwoodslab,normalplankdoubleslab,doublenormalwoodenslabs,normalplankdoubleslabs,doublenormalplankslabs,doublenormalplankslab,doublenormalwoodenslab,normalwoodendoubleslab,normalwooddoubleslabs,doublenormalwoodslabs,normalwoodendoubleslabs");
			stream.println("125:1=pinedoubleslab,pinedoubleslabs,doublepineslab,doublepineslabs,sprucedoubleslab,sprucedoubleslabs,doublespruceslab,doublespruceslabs,redwooddoubleslab,redwooddoubleslabs,doubleredwoodslab,doubleredwoodslabs");
			stream.println("125:2=birchdoubleslab,birchdoubleslabs,doublebirchslab,doublebirchslabs");
			stream.println("125:3=jungledoubleslab,jungledoubleslabs,doublejungleslab,doublejungleslabs");
			stream.println("125:4=acaciadoubleslab,acaciadoubleslabs,doubleacaciaslab,doubleacaciaslabs");
			stream.println("125:5=darkoakdoubleslab,darkoakdoubleslabs,doubledarkoakslab,doubledarkoakslabs");
			stream.println("126=woodslab,woodslabs,woodenslab,woodenslabs,normalwoodenslabs,normalplankslabs,normalplankslab,normalwoodenslab,normalwoodslab,normalwoodslabs");
			stream.println("126:1=pineslab,pineslabs,spruceslab,spruceslabs,redwoodslab,redwoodslabs");
			stream.println("126:2=birchslab,birchslabs");
			stream.println("126:3=jungleslab,jungleslabs");
			stream.println("126:4=acaciaslab,acaciaslabs");
			stream.println("126:5=darkoakslab,darkoakslabs");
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
			stream.println("160=whiteglasspane,lightglasspane,normalglasspane,whitepane,lightpane,normalpane");
			stream.println("160:1=orangeglasspane,orangepane");
			stream.println("160:2=magentaglasspane,violetglasspane,darkpinkglasspane,lightpurpleglasspane,magentapane,violetpane,darkpinkpane,lightpurplepane");
			stream.println("160:3=ltblueglasspane,lightblueglasspane,ltbluepane,lightbluepane");
			stream.println("160:4=yellowglasspane,yellowpane");
			stream.println("160:5=ltgreenglasspane,limeglasspane,lightgreenglasspane,ltgreenpane,limepane,lightgreenpane");
			stream.println("160:6=ltredglasspane,ltpinkglasspane,lightredglasspane,pinkglasspane,lightpinkglasspane,ltredpane,ltpinkpane,lightredpane,pinkpane,lightpinkpane");
			stream.println("160:7=grayglasspane,darkgrayglasspane,greyglasspane,darkgreyglasspane,graypane,darkgraypane,greypane,darkgreypane");
			stream.println("160:8=lightgrayglasspane,lightgreyglasspane,lightgraypane,lightgreypane");
			stream.println("160:9=cyanglasspane,darktealglasspane,tealglasspane,darkcyanglasspane,cyanpane,darktealpane,tealpane,darkcyanpane");
			stream.println("160:10=purpleglasspane,darkpurpleglasspane,purplepane,darkpurplepane");
			stream.println("160:11=blueglasspane,deepblueglasspane,darkblueglasspane,bluepane,deepbluepane,darkbluepane");
			stream.println("160:12=cacaoglasspane,brownglasspane,cacaopane,brownpane");
			stream.println("160:13=greenglasspane,darkgreenglasspane,greenpane,darkgreenpane");
			stream.println("160:14=redglasspane,darkredglasspane,redpane,darkredpane");
			stream.println("160:15=darkglasspane,blackglasspane,darkpane,blackpane");
			stream.println("161=acacialeaves,savannaleaves,orangeleaves");
			stream.println("161:1=darkoakleaves,darkleaves");
			stream.println("162=acacialog,acacialogs,savannalog,savannalogs,orangelog,orangelogs,acaciawood,savannawood,orangewood");
			stream.println("162:1=darkoaklog,darkoaklogs,darkoakwood,darklog,darklogs,darkwood");
			// The ids jump from 162 to 170, from 175 to 256, from 408 to 416 and from 422 to 2256.
			// Only the ids written here get aliases.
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
			stream.println("174=hardice,packedice,packice");
			stream.println("175=longflower,tallflower,bigflower,sunflower,sunnyflower,sun");
			stream.println("175:1=lilac,lilacflower");
			stream.println("175:2=newtallgrass,doubletallgrass,doublelonggrass,newlonggrass,longergrass,tallergrass");
			stream.println("175:3=newtallfern,doubletallfern,doublelongfern,newlongfern,longerfern,tallerfern");
			stream.println("175:4=bush,bushes,rosebush,rose,roses,redrose,redroses,rosebushes,newrose,newroses,tallrose,tallroses,bigrose,bigroses,longrose,longroses");
			stream.println("175:5=peony,peonyflower");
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
			stream.println("349=rawfish,uncookedfish,rawnormalfish,uncookednormalfish");
			stream.println("349:1=rawsalmon,uncookedsalmon");
			stream.println("349:2=rawclownfish,uncookedclownfish,clownfish,clown");
			stream.println("349:3=pufferfish,uncookedpufferfish,rawpufferfish,puffer");
			stream.println("350=grilledfish,cookedfish,fish,roastfish,roastedfish,grillfish,grillednormalfish,cookednormalfish,normalfish,roastnormalfish,roastednormalfish,grillnormalfish");
			stream.println("350:1=grilledsalmon,cookedsalmon,salmon,roastsalmon,roastedsalmon,grillsalmon");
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
			stream.println("383=spawneregg,monsteregg,spawnegg,mobegg");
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
			stream.println("407=minecartwithtnt,tntminecart,cartwithtnt,tntcart");
			stream.println("408=minecartwithhopper,hopperminecart,cartwithhopper,hoppercart");
			stream.println("416=horsesaddle");
			stream.println("417=ironhorsearmor");
			stream.println("418=goldhorsearmor");
			stream.println("419=diamondhorsearmor");
			stream.println("420=leash,rope,lead,horselad,horseleash,lasso,lasho");
			stream.println("421=nametag,tag,name,namegiver,nameplate,plate,namingtag,sticker");
			stream.println("422=minecartwithcommandblock,minecartwithcommand,cartwithcommandblock,cartwithcommand,commandblockminecart,commandblockcart,commandminecart,commandcart");
			// The music discs use ids 2256 to 2267, so keys in these files reach four digits.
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
		}
		
		/* case 2: it is a recognized data values file */
		
		else if(internalFilename.equalsIgnoreCase(JAR_recognized_data_values)){
			
			// Every key in this file carries a data value, with no bare ids. The aliases name only
			// the variant part, e.g. 35:14=red,darkred rather than redwool. The same word repeats
			// across ids, e.g. spruce under 5:1, 6:1, 17:1, 18:1, 125:1 and 126:1, so a word is
			// unique only together with its id.
			stream.println("# recognized_data_values");
			stream.println("");
			stream.println("3:1=forever,durable,infinite,everlasting");
			stream.println("3:2=podzol,forest,leaf,leaves,earth");
			stream.println("5:1=spruce,pine,evergreen,redwood");
			stream.println("5:2=birch,white,whitewood");
			stream.println("5:3=red,jungle");
			stream.println("5:4=acacia,savanna,orange");
			stream.println("5:5=dark,darkwood,darkoak");
			stream.println("6:1=spruce,pine,evergreen,redwood");
			stream.println("6:2=birch,white,whitewood");
			stream.println("6:3=red,jungle");
			stream.println("6:4=acacia,savanna,orange");
			stream.println("6:5=dark,darkwood,darkoak");
			stream.println("12:1=red,orange,mesa");
			stream.println("17:1=spruce,pine,evergreen,redwood");
			stream.println("17:2=birch,white,whitewood");
			stream.println("17:3=red,jungle");
			stream.println("18:1=spruce,pine,evergreen,redwood");
			stream.println("18:2=birch,white,whitewood");
			stream.println("18:3=red,jungle");
			stream.println("24:1=carved,hieroglyphic,glyphic,hieroglyph,glyphs,decorative,hieroglyphed,glyphed,glyph,chiseled,creeperface,creeper,hieroglyphs");
			stream.println("24:2=tiles,smooth,clean,tile,block,pillar,blocks");
			stream.println("31:2=fern,plant,jungle,tallfern,longplant,longfern,tallplant");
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
			stream.println("38:1=orchid,blue,blueorchid");
			stream.println("38:2=allium");
			stream.println("38:3=azure,bluet,azurebluet");
			stream.println("38:4=redtulip");
			stream.println("38:5=tulip,orangetulip");
			stream.println("38:6=whitetulip");
			stream.println("38:7=pinktulip");
			stream.println("38:8=oxeye,daisy,oxeyedaisy");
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
			stream.println("44:1=sand,desert,sandbricks,pyramid,sandbrick,sandstone");
			stream.println("44:2=planks,wooden,wood,plank,log");
			stream.println("44:3=cobble,cobblestone,cstone");
			stream.println("44:4=normalbrick,clay,claybrick,brick,claybricks,normalbricks,bricks");
			stream.println("44:5=stonebricks,stonebrick");
			stream.println("44:6=netherbrick,netherbricks,nether");
			stream.println("44:7=quartz,white");
			stream.println("95:1=orange");
			stream.println("95:2=magenta,violet");
			stream.println("95:3=lightblue,ltblue");
			stream.println("95:4=yellow");
			stream.println("95:5=lightgreen,lime");
			stream.println("95:6=pink,lightred");
			stream.println("95:7=darkgrey,darkgray,grey,gray");
			stream.println("95:8=ltgrey,ltgray,lightgray,lightgrey");
			stream.println("95:9=cyan,teal");
			stream.println("95:10=purple");
			stream.println("95:11=darkblue,blue");
			stream.println("95:12=cocao,cacoa,cacao,cocoa,brown");
			stream.println("95:13=darkgreen,green,cactus");
			stream.println("95:14=red,darkred");
			stream.println("95:15=inksack,dark,black,ink");
			stream.println("98:1=plant,overgrown,grown,grass,vines,vine,green,moss,mossy");
			stream.println("98:2=broken,damaged,cracks,crack,cracked");
			stream.println("98:3=carved,decorative,chiseled,line,lines,round");
			// Lines are not strictly in key order here: 97:1 and 97:2 come after 98:3.
			stream.println("97:1=cobble,cobblestone,cstone");
			stream.println("97:2=stonebricks,stonebrick,brick,bricks");
			stream.println("125:1=spruce,pine,evergreen,redwood");
			stream.println("125:2=birch,white,whitewood");
			stream.println("125:3=red,jungle");
			stream.println("125:4=acacia,orange,savanna");
			stream.println("125:5=darkoak,dark,darkwood");
			stream.println("126:1=spruce,pine,evergreen,redwood");
			stream.println("126:2=birch,white,whitewood");
			stream.println("126:3=red,jungle");
			stream.println("126:4=acacia,orange,savanna");
			stream.println("126:5=darkoak,dark,darkwood");
			stream.println("139:1=mossstone,mosscobblestone,vines,green,mossystone,vine,mosscobble,moss,mossy,mossycobble,mossycobblestone");
			stream.println("144:1=witherskeleton,wither");
			stream.println("144:2=zombie");
			stream.println("144:3=steve,player,normal,human");
			stream.println("144:4=creeper,greenpenis,walkingpenis");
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
			stream.println("160:1=orange");
			stream.println("160:2=magenta,violet");
			stream.println("160:3=lightblue,ltblue");
			stream.println("160:4=yellow");
			stream.println("160:5=lightgreen,lime");
			stream.println("160:6=pink,lightred");
			stream.println("160:7=darkgrey,darkgray,grey,gray");
			stream.println("160:8=ltgrey,ltgray,lightgray,lightgrey");
			stream.println("160:9=cyan,teal");
			stream.println("160:10=purple");
			stream.println("160:11=darkblue,blue");
			stream.println("160:12=cocao,cacoa,cacao,cocoa,brown");
			stream.println("160:13=darkgreen,green,cactus");
			stream.println("160:14=red,darkred");
			stream.println("160:15=inksack,dark,black,ink");
			stream.println("161:1=darkoak,darkwood,dark");
			stream.println("162:1=darkoak,darkwood,dark");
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
			stream.println("175:1=lilac");
			stream.println("175:2=grass,doublegrass,tallgrass");
			stream.println("175:3=fern,doublefern,tallfern");
			stream.println("175:4=rose,roses,rosebush,rosebushes,redrose,red,redroses,bush,bushes");
			stream.println("175:5=peony");
			stream.println("322:1=itembuffs,enchantments,purple,strong,better,stronger,enchantment,enchanted,special,glowing,glow,enchant");
			stream.println("349:1=salmon,rawsalmon,uncookedsalmon");
			stream.println("349:2=clown,clownfish");
			stream.println("349:3=puffer,pufferfish");
			stream.println("350:1=salmon,cookedsalmon");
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
			// Spawn egg data values are listed only for 50 to 52, 54 to 62, 66, 90 to 96, 98, 100
			// and 120. The numbers in between get no aliases.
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
			stream.println("383:66=witch");
			stream.println("383:90=pig,bacon");
			stream.println("383:91=sheep");
			stream.println("383:92=cow");
			stream.println("383:93=chicken,rooster");
			stream.println("383:94=octopus,squid");
			stream.println("383:95=wolf,dog");
			stream.println("383:96=mushroom,mushroomcow,redcow,mooshroom");
			stream.println("383:98=cat,ocelot");
			stream.println("383:100=horse,donkey,mule");
			stream.println("383:120=steve,npc,villager,human");
			stream.println("397:1=witherskeleton,wither");
			stream.println("397:2=zombie");
			stream.println("397:3=steve,player,normal,human");
			stream.println("397:4=creeper");
		}
		
		/* case 3: it is a recognized enchantment values file */
		
		else if(internalFilename.equalsIgnoreCase(JAR_recognized_enchantment_values)){
			// These enchantment keys are PROTECTION, FIRE_PROTECTION and so on. The two output
			// enchantment files below key the same 22 enchantments by other names, such as
			// PROTECTION_ENVIRONMENTAL and PROTECTION_FIRE. The two key sets are not
			// interchangeable, so a key copied from one file into the other is a different key.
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
		}
		
		/* case 4: it is a output item names full file */
		
		else if(internalFilename.equalsIgnoreCase(JAR_output_item_names_full)){
			// The output files map a key to display text, which may contain spaces and
			// parentheses, e.g. 75=Redstone torch (off). Ids with variants mostly spell out :0 for
			// the base here (3:0=Dirt), while recognized_id_values writes the base as a bare id
			// (3=dirt,ground).
			stream.println("# output_item_names_full");
			stream.println("");
			stream.println("1=Stone");
			stream.println("2=Grass");
			stream.println("3:0=Dirt");
			stream.println("3:1=Everlasting dirt");
			stream.println("3:2=Podzol");
			stream.println("4=Cobblestone");
			stream.println("5:0=Normal planks");
			stream.println("5:1=Pine planks");
			stream.println("5:2=Birch planks");
			stream.println("5:3=Jungle planks");
			stream.println("5:4=Acacia planks");
			stream.println("5:5=Dark oak planks");
			stream.println("6:0=Normal sapling");
			stream.println("6:1=Pine sapling");
			stream.println("6:2=Birch sapling");
			stream.println("6:3=Jungle sapling");
			stream.println("6:4=Acacia sapling");
			stream.println("6:5=Dark oak sapling");
			stream.println("7=Bedrock");
			stream.println("8=Water");
			stream.println("9=Stationary water");
			stream.println("10=Lava");
			stream.println("11=Stationary lava");
			stream.println("12:0=Sand");
			stream.println("12:1=Red sand");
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
			stream.println("31:3=Shrub");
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
			stream.println("38:0=Poppy");
			stream.println("38:1=Blue orchid");
			stream.println("38:2=Allium");
			stream.println("38:3=Azure bluet");
			stream.println("38:4=Red tulip");
			stream.println("38:5=Orange tulip");
			stream.println("38:6=White tulip");
			stream.println("38:7=Pink tulip");
			stream.println("38:8=Oxeye daisy");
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
			stream.println("95:0=White glass");
			stream.println("95:1=Orange glass");
			stream.println("95:2=Magenta glass");
			stream.println("95:3=Light blue glass");
			stream.println("95:4=Yellow glass");
			stream.println("95:5=Lime glass");
			stream.println("95:6=Pink glass");
			stream.println("95:7=Gray glass");
			stream.println("95:8=Light gray glass");
			stream.println("95:9=Cyan glass");
			stream.println("95:10=Purple glass");
			stream.println("95:11=Blue glass");
			stream.println("95:12=Brown glass");
			stream.println("95:13=Green glass");
			stream.println("95:14=Red glass");
			stream.println("95:15=Black glass");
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
			stream.println("160:0=White glass pane");
			stream.println("160:1=Orange glass pane");
			stream.println("160:2=Magenta glass pane");
			stream.println("160:3=Light blue glass pane");
			stream.println("160:4=Yellow glass pane");
			stream.println("160:5=Lime glass pane");
			stream.println("160:6=Pink glass pane");
			stream.println("160:7=Gray glass pane");
			stream.println("160:8=Light gray glass pane");
			stream.println("160:9=Cyan glass pane");
			stream.println("160:10=Purple glass pane");
			stream.println("160:11=Blue glass pane");
			stream.println("160:12=Brown glass pane");
			stream.println("160:13=Green glass pane");
			stream.println("160:14=Red glass pane");
			stream.println("160:15=Black glass pane");
			stream.println("161:0=Acacia leaves");
			stream.println("161:1=Dark oak leaves");
			stream.println("162:0=Acacia log");
			stream.println("162:1=Dark oak log");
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
			stream.println("174=Packed ice");
			stream.println("175:0=Sunflower");
			stream.println("175:1=Lilac");
			stream.println("175:2=Double tall grass");
			stream.println("175:3=Large fern");
			stream.println("175:4=Rose bush");
			stream.println("175:5=Peony");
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
			stream.println("349:0=Raw fish");
			stream.println("349:1=Raw salmon");
			stream.println("349:2=Clownfish");
			stream.println("349:3=Pufferfish");
			stream.println("350:0=Cooked fish");
			stream.println("350:1=Cooked salmon");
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
			// Potion data values range from 0 up to 16489. The times in parentheses are shown as
			// m:ss, e.g. (3:00) and (0:45). Entries without a time, such as 8197 Healing potion,
			// carry none.
			stream.println("373=Potion");
			stream.println("373:0=Water bottle");
			stream.println("373:16=Awkward potion");
			stream.println("373:32=Thick potion");
			stream.println("373:64=Mundane potion");
			stream.println("373:8193=Regeneration potion (0:45)");
			stream.println("373:8194=Swiftness potion (3:00)");
			stream.println("373:8195=Fire resistance potion (3:00)");
			stream.println("373:8196=Poison potion (0:45)");
			stream.println("373:8197=Healing potion");
			stream.println("373:8198=Night vision potion (3:00)");
			stream.println("373:8200=Weakness potion (1:30)");
			stream.println("373:8201=Strength potion (3:00)");
			stream.println("373:8202=Slowness potion (1:30)");
			stream.println("373:8204=Harming potion");
			stream.println("373:8205=Water breathing potion (3:00)");
			stream.println("373:8206=Invisibility potion (3:00)");
			stream.println("373:8225=Regeneration II potion (0:22)");
			stream.println("373:8226=Swiftness II potion (1:30)");
			stream.println("373:8228=Poison II potion (0:22)");
			stream.println("373:8229=Healing II potion");
			stream.println("373:8233=Strength II potion (1:30)");
			stream.println("373:8236=Harming II potion");
			stream.println("373:8257=Regeneration potion (2:00)");
			stream.println("373:8258=Swiftness potion (8:00)");
			stream.println("373:8259=Fire resistance potion (8:00)");
			stream.println("373:8260=Poison potion (2:00)");
			stream.println("373:8262=Night vision potion (8:00)");
			stream.println("373:8264=Weakness potion (4:00)");
			stream.println("373:8265=Strength potion (8:00)");
			stream.println("373:8266=Slowness potion (4:00)");
			stream.println("373:8269=Water breathing potion (8:00)");
			stream.println("373:8270=Invisibility potion (8:00)");
			stream.println("373:8289=Regeneration II potion (1:00)");
			stream.println("373:8290=Swiftness II potion (4:00)");
			stream.println("373:8292=Poison II potion (1:00)");
			stream.println("373:8297=Strength II potion (4:00)");
			// From here on come the splash entries. Each key is its drinkable counterpart plus
			// 8192, e.g. 16386 = 8194 + 8192 for Swiftness, and 16489 = 8297 + 8192 for Strength
			// II.
			stream.println("373:16385=Regeneration splash (0:33)");
			stream.println("373:16386=Swiftness splash (2:15)");
			stream.println("373:16387=Fire resistance splash (2:15)");
			stream.println("373:16388=Poison splash (0:33)");
			stream.println("373:16389=Healing splash");
			stream.println("373:16390=Night vision splash (2:15)");
			stream.println("373:16392=Weakness splash (1:07)");
			stream.println("373:16393=Strength splash (2:15)");
			stream.println("373:16394=Slowness splash (1:07)");
			stream.println("373:16396=Harming splash");
			stream.println("373:16397=Water breathing splash (2:15)");
			stream.println("373:16398=Invisibility splash (2:15)");
			stream.println("373:16417=Regeneration II splash (0:16)");
			stream.println("373:16418=Swiftness II splash (1:07)");
			stream.println("373:16420=Poison II splash (0:16)");
			stream.println("373:16421=Healing II splash");
			stream.println("373:16425=Strength II splash (1:07)");
			stream.println("373:16428=Harming II splash");
			stream.println("373:16449=Regeneration splash (1:30)");
			stream.println("373:16450=Swiftness splash (6:00)");
			stream.println("373:16451=Fire resistance splash (6:00)");
			stream.println("373:16452=Poison splash (1:30)");
			stream.println("373:16454=Night vision splash (6:00)");
			stream.println("373:16456=Weakness splash (3:00)");
			stream.println("373:16457=Strength splash (6:00)");
			stream.println("373:16458=Slowness splash (3:00)");
			stream.println("373:16461=Water breathing splash (6:00)");
			stream.println("373:16462=Invisibility splash (6:00)");
			stream.println("373:16481=Regeneration II splash (0:45)");
			stream.println("373:16482=Swiftness II splash (3:00)");
			stream.println("373:16484=Poison II splash (0:45)");
			stream.println("373:16489=Strength II splash (3:00)");
			stream.println("374=Glass bottle");
			stream.println("375=Spider eye");
			stream.println("376=Fermented spider eye");
			stream.println("377=Blaze powder");
			stream.println("378=Magma cream");
			stream.println("379=Brewing stand");
			stream.println("380=Cauldron");
			stream.println("381=Eye of Ender");
			stream.println("382=Glistering Melon");
			stream.println("383=Spawn egg");
			stream.println("383:50=Creeper egg");
			stream.println("383:51=Skeleton egg");
			stream.println("383:52=Spider egg");
			stream.println("383:54=Zombie egg");
			stream.println("383:55=Slime egg");
			stream.println("383:56=Ghast egg");
			stream.println("383:57=Zombie pigman egg");
			stream.println("383:58=Enderman egg");
			stream.println("383:59=Cavespider egg");
			stream.println("383:60=Silverfish egg");
			stream.println("383:61=Blaze egg");
			stream.println("383:62=Magma cube egg");
			stream.println("383:66=Witch egg");
			stream.println("383:90=Pig egg");
			stream.println("383:91=Sheep egg");
			stream.println("383:92=Cow egg");
			stream.println("383:93=Chicken egg");
			stream.println("383:94=Squid egg");
			stream.println("383:95=Wolf egg");
			stream.println("383:96=Mooshroom egg");
			stream.println("383:98=Ocelot egg");
			stream.println("383:100=Horse egg");
			stream.println("383:120=Villager egg");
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
		}
		
		/* case 5: it is a output item names abbreviated file */
		
		else if(internalFilename.equalsIgnoreCase(JAR_output_item_names_abbreviated)){
			stream.println("# output_item_names_full");
			stream.println("");
			// Same keys as the full item names file, but with short text, e.g. 351:11=DandYell
			// where the full file has Dandelion yellow. A few entries keep spaces, e.g. 26=Bed
			// block.
			stream.println("1=Stone");
			stream.println("2=Grass");
			stream.println("3:0=Dirt");
			stream.println("3:1=ELDirt");
			stream.println("3:2=Podzol");
			stream.println("4=Cstone");
			stream.println("5:0=OakPl");
			stream.println("5:1=PinePl");
			stream.println("5:2=BirchPl");
			stream.println("5:3=JungPl");
			stream.println("5:4=AcaciaPl");
			stream.println("5:5=DOakPl");
			stream.println("6:0=OakSap");
			stream.println("6:1=PineSap");
			stream.println("6:2=BirchSap");
			stream.println("6:3=JungSap");
			stream.println("6:4=AcaciaSap");
			stream.println("6:5=DOakSap");
			stream.println("7=Bedrock");
			stream.println("8=H2O");
			stream.println("9=StatH2O");
			stream.println("10=Lava");
			stream.println("11=StatLav");
			stream.println("12:0=Sand");
			stream.println("12:1=RSand");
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
			stream.println("31:3=Shrub");
			stream.println("32=DeadShrub");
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
			stream.println("38:0=Poppy");
			stream.println("38:1=Orchid");
			stream.println("38:2=Allium");
			stream.println("38:3=Bluet");
			stream.println("38:4=RTulip");
			stream.println("38:5=OTulip");
			stream.println("38:6=WTulip");
			stream.println("38:7=PTulip");
			stream.println("38:8=Daisy");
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
			stream.println("95:0=WhiteGlass");
			stream.println("95:1=OranGlass");
			stream.println("95:2=MagenGlass");
			stream.println("95:3=LightBlGlass");
			stream.println("95:4=YellGlass");
			stream.println("95:5=LimeGlass");
			stream.println("95:6=PinkGlass");
			stream.println("95:7=GrayGlass");
			stream.println("95:8=LightGrGlass");
			stream.println("95:9=CyanGlass");
			stream.println("95:10=PurpGlass");
			stream.println("95:11=BlueGlass");
			stream.println("95:12=BrownGlass");
			stream.println("95:13=GreenGlass");
			stream.println("95:14=RedGlass");
			stream.println("95:15=BlackGlass");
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
			stream.println("125:1=DblPineSlab");
			stream.println("125:2=DblBirchSlab");
			stream.println("125:3=DblJungSlab");
			stream.println("125:4=DblAcaciaSlab");
			stream.println("125:5=DblOakSlab");
			stream.println("126:0=WoodSlab");
			stream.println("126:1=PineSlab");
			stream.println("126:2=BirchSlab");
			stream.println("126:3=JungSlab");
			stream.println("126:4=AcaciaSlab");
			stream.println("126:5=DOakSlab");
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
			stream.println("160:0=WhiteGPane");
			stream.println("160:1=OranGPane");
			stream.println("160:2=MagenGPane");
			stream.println("160:3=LightBlGPane");
			stream.println("160:4=YellGPane");
			stream.println("160:5=LimeGPane");
			stream.println("160:6=PinkGPane");
			stream.println("160:7=GrayGPane");
			stream.println("160:8=LightGrGPane");
			stream.println("160:9=CyanGPane");
			stream.println("160:10=PurpGPane");
			stream.println("160:11=BlueGPane");
			stream.println("160:12=BrownGPane");
			stream.println("160:13=GreenGPane");
			stream.println("160:14=RedGPane");
			stream.println("160:15=BlackGPane");
			stream.println("160:0=AcaciaLeaf");
			stream.println("160:1=DOakLeaf");
			stream.println("161:0=AcaciaLog");
			stream.println("161:1=DOakLog");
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
			stream.println("174=PackedIce");
			stream.println("175:0=Sunflower");
			stream.println("175:1=Lilac");
			stream.println("175:2=DTGrass");
			stream.println("175:3=TFern");
			stream.println("175:4=RoseBush");
			stream.println("175:5=Peony");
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
			stream.println("349:0=RawFish");
			stream.println("349:1=RawSalmon");
			stream.println("349:2=Clownfish");
			stream.println("349:3=Pufferfish");
			stream.println("350:0=CookFish");
			stream.println("350:1=CookSalmon");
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
			// The potion keys here are the same as in the full file's potion block, from 373:0
			// through 373:16489, with drinkable and splash entries again 8192 apart.
			stream.println("373=Potion");
			stream.println("373:0=H2OBottle");
			stream.println("373:16=AwkPot");
			stream.println("373:32=ThickPot");
			stream.println("373:64=MundPot");
			stream.println("373:8193=RegPot(0:45)");
			stream.println("373:8194=SwiftPot(3:00)");
			stream.println("373:8195=FireResPot(3:00)");
			stream.println("373:8196=PoisonPot(0:45)");
			stream.println("373:8197=HealPot");
			stream.println("373:8198=NightVisPot(3:00)");
			stream.println("373:8200=WeakPot(1:30)");
			stream.println("373:8201=StrPot(3:00)");
			stream.println("373:8202=SlowPot(1:30)");
			stream.println("373:8204=HarmiPot");
			stream.println("373:8205=H2OBreathePot(3:00)");
			stream.println("373:8206=InvisPot(3:00)");
			stream.println("373:8225=RegenIIPot(0:22)");
			stream.println("373:8226=SwiftIIPot(1:30)");
			stream.println("373:8228=PoisonIIPot(0:22)");
			stream.println("373:8229=HealIIPot");
			stream.println("373:8233=StrIIPot(1:30)");
			stream.println("373:8236=HarmIIPot");
			stream.println("373:8257=RegenPot(2:00)");
			stream.println("373:8258=SwiftPot(8:00)");
			stream.println("373:8259=FireResPot(8:00)");
			stream.println("373:8260=PoisonPot(2:00)");
			stream.println("373:8262=NightVisPot(8:00)");
			stream.println("373:8264=WeakPot(4:00)");
			stream.println("373:8265=StrPot(8:00)");
			stream.println("373:8266=SlowPot(4:00)");
			stream.println("373:8269=H2OBreathePot(8:00)");
			stream.println("373:8270=InvisPot(8:00)");
			stream.println("373:8289=RegenIIPot(1:00)");
			stream.println("373:8290=SwiftIIPot(4:00)");
			stream.println("373:8292=PoisonIIPot(1:00)");
			stream.println("373:8297=StrIIPot(4:00)");
			stream.println("373:16385=RegenSpPot(0:33)");
			stream.println("373:16386=SwiftSpPot(2:15)");
			stream.println("373:16387=FireResSpPot(2:15)");
			stream.println("373:16388=PoisonSpPot(0:33)");
			stream.println("373:16389=HealSpPot");
			stream.println("373:16390=NightVisSpPot(2:15)");
			stream.println("373:16392=WeakSpPot(1:07)");
			stream.println("373:16393=StrSpPot(2:15)");
			stream.println("373:16394=SlowSpPot(1:07)");
			stream.println("373:16396=HarmSpPot");
			stream.println("373:16397=H2OBreatheSpPot(2:15)");
			stream.println("373:16398=InvisSpPot(2:15)");
			stream.println("373:16417=RegenIISpPot(0:16)");
			stream.println("373:16418=SwiftIISpPot(1:07)");
			stream.println("373:16420=PoisonIISpPot(0:16)");
			stream.println("373:16421=HealIISpPot");
			stream.println("373:16425=StrIISpPot(1:07)");
			stream.println("373:16428=HarmIISpPot");
			stream.println("373:16449=RegenIISpPot(1:30)");
			stream.println("373:16450=SwiftIISpPot(6:00)");
			stream.println("373:16451=FireResSpPot(6:00)");
			stream.println("373:16452=PoisonSpPot(1:30)");
			stream.println("373:16454=NightVisSpPot(6:00)");
			stream.println("373:16456=WeakSpPot(3:00)");
			stream.println("373:16457=StrSpPot(6:00)");
			stream.println("373:16458=SlowSpPot(3:00)");
			stream.println("373:16461=H2OBreatheSpPot(6:00)");
			stream.println("373:16462=InvisSpPot(6:00)");
			stream.println("373:16481=RegenIISpPot(0:45)");
			stream.println("373:16482=SwiftIISpPot(3:00)");
			stream.println("373:16484=PoisonIISpPot(0:45)");
			stream.println("373:16489=StrIISpPot(3:00)");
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
			stream.println("383:50=CreepEgg");
			stream.println("383:51=SkelEgg");
			stream.println("383:52=SpiderEgg");
			stream.println("383:54=ZombEgg");
			stream.println("383:55=SlimeEgg");
			stream.println("383:56=GhastEgg");
			stream.println("383:57=ZombPigEgg");
			stream.println("383:58=EnderEgg");
			stream.println("383:59=CSpiderEgg");
			stream.println("383:60=SFishEgg");
			stream.println("383:61=BlazeEgg");
			stream.println("383:62=MCubeEgg");
			stream.println("383:66=WitchEgg");
			stream.println("383:90=PigEgg");
			stream.println("383:91=SheepEgg");
			stream.println("383:92=CowEgg");
			stream.println("383:93=ChickEgg");
			stream.println("383:94=SquidEgg");
			stream.println("383:95=WolfEgg");
			stream.println("383:96=MooshEgg");
			stream.println("383:98=OcelotEgg");
			stream.println("383:100=HorseEgg");
			stream.println("383:120=VillEgg");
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
		}
		
		/* case 6: it is a output enchantment names full file */
		
		else if(internalFilename.equalsIgnoreCase(JAR_output_enchantment_names_full)){
			// The full and abbreviated enchantment files use the same 22 keys in the same order.
			// The short name for a key is the entry with the same key in the other file.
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
		}
		
		/* case 7: it is a output enchantment names abbreviated file */
		
		else if(internalFilename.equalsIgnoreCase(JAR_output_enchantment_names_abbreviated)){
			// Keys must match the full file one for one. The text is a two- to four-letter code,
			// e.g. DAMAGE_ARTHROPODS=BoA and PROTECTION_FIRE=FiPr.
			stream.println("# output_enchantment_names_abbreviated");
			stream.println("");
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
		}
		
		/* case 8: it is a potion names full file */
		
		else if(internalFilename.equalsIgnoreCase(JAR_output_potion_effect_names_full)){
			// The effect keys are upper case with underscores, 23 entries in all. The abbreviated
			// file below uses the same keys in the same order.
			stream.println("# output_potion_effect_names_full");
			stream.println("");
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
		}
		
		/* case 9: it is a potion names abbreviated file */
		
		else if(internalFilename.equalsIgnoreCase(JAR_output_potion_effect_names_abbreviated)){
			// Same 23 keys in the same order as the full effect names file, each with a two- to
			// four-letter code, e.g. SLOW_DIGGING=MFat.
			stream.println("# output_potion_effect_names_abbreviated");
			stream.println("");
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
		}
		
		/* ... it is none of these files */
		
		else{
			// Reached only when internalFilename matches none of the JAR_ constants. The target
			// has already been truncated by then, so it ends up holding just this line.
			stream.println("INVALID ... Report to plugin developer!");
		}
		// Every branch falls through to here, so each call opens the target once and releases the
		// file handle once, at this point.
		stream.close();
	}
}
