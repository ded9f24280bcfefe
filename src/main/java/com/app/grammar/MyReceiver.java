/*
 * Turns each received broadcast into a notification that shows one fill-in-the-blank sentence from
 * a built-in table; tapping the notification opens game7. Control runs from onReceive, which
 * stores the delivered Context in a static field, to showNotification, which calls pickQuestion to
 * choose a random row. Most state is static and shared: questionIndex, questionText and answerText
 * describe the latest pick, and the chosen index is also written to game7.currentIndex. The
 * notification is then built from that state and posted under one fixed id. Because
 * showNotification reads the static context, it depends on onReceive having stored it first.
 */
package com.app.grammar;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import java.util.Random;

/**
 * A broadcast receiver whose working state sits mostly in static fields. The last picked question
 * and the Context therefore outlive the receiver instance, and other classes can read them through
 * the class name.
 */
public class MyReceiver extends BroadcastReceiver {

	/**
	 * Fixed id given to NotificationManager.notify, so each new question replaces this app's
	 * earlier notification with the same id instead of adding another one.
	 */
	public static int notificationId = 1753;
	public static int legacyId = 2353;
	/**
	 * Assigned from onReceive's argument just before showNotification runs. It stays null until
	 * the first broadcast arrives, so calling showNotification before then fails at
	 * context.getResources() with a NullPointerException.
	 */
	public static Context context;
	/**
	 * Fetched again from the context on every showNotification call; it holds whichever manager
	 * was looked up last.
	 */
	public static NotificationManager notificationManager;
	/**
	 * Column 0 of the picked row, the sentence with its blank, which becomes the notification's
	 * body text. It is overwritten on each broadcast.
	 */
	public static String questionText;
	/**
	 * Column 1 of the picked row, the correct answer. It is written in showNotification and not
	 * read anywhere in this class.
	 */
	public static String answerText;
	/**
	 * A row of questions, as set by pickQuestion. It is copied to game7.currentIndex before the
	 * notification is posted.
	 */
	public static int questionIndex;
	/**
	 * Unlike the other fields this one is per instance; it is reloaded from the app_name string
	 * resource on every call and used as the notification title.
	 */
	public String appName;

	// Each row: sentence, correct answer, wrong answers, level as the last entry
	public static String[][] questions = { 
		{"My name _____ Lucy. I'm 24.",
			"is", "are", "am", "being", "1"},
			{"Please be quiet. Mike _____ now.",
				"is working", "working", "works", "worked", "1"},
				{"We often _____ late on weekends.",
					"sleep", "sleeping", "sleeps", "to sleep", "1"},
					{"The weather is usually nice. It _____ very often.",
						"doesn't rain", "not rain", "don't rain", "doesn't raining", "1"},
						{"I like coffee. How about you? _____ you like coffee?",
							"Do", "Has", "Are", "Is", "1"},
							{"Maria is very tired. She _____ to go home now.",
								"wants", "want", "wanting", "to want", "1"},
								{"Julie wants to go to the concert, but she _____ have a ticket.",
									"doesn't", "isn't", "don't", "wasn't", "1"},
									{"How is your new job? Are you _____ it?",
										"enjoying", "enjoy", "enjoyed", "to enjoy", "1"},
										{"Jason's birthday is next week. We _____ give him a present.",
											"are going to", "is going to", "are going", "going to", "1"},
											{"My brother _____ the piano.",
												"can play", "can plays", "can playing", "to play", "1"},
												{"What time _____ now?",
													"is it", "does it", "is there", "do it", "1"},
													{"_____ do you like, tea or coffee?",
														"Which", "Why", "Who", "Where", "1"},
														{"Hi, my name is Mike. _____ is your name?",
															"What", "Who", "Where", "How", "1"},
															{"_____ quiet!",
																"Be", "Not", "Don't", "Haven't", "1"},
																{"I don't want this book. You can have _____.",
																	"it", "them", "me", "its", "1"},
																	{"I _____ ice cream.",
																		"like", "likes", "is liking", "has liking", "1"},
																		{"I don't know that man. Do you know _____?",
																			"him", "he", "to him", "his", "1"},
																			{"This letter is for you. It's not for _____.",
																				"me", "I", "my", "mine", "1"},
																				{"I like tennis. It's _____ favorite sport.",
																					"my", "I", "me", "mine", "1"},
																					{"Can I ask _____?",
																						"a question", "question", "a questions", "an question", "1"},
																						{"There are _____ in the basket.",
																							"three apples", "apple", "some apple", "an apple", "1"},
																							{"What _____ you do in your free time?",
																								"do", "are", "does", "have", "2"},
																								{"Where _____ you come from?",
																									"do", "are", "does", "is", "2"},
																									{"When I was a child, I _____ to be a dancer.",
																										"wanted", "want", "wanting", "was wanted", "2"},
																										{"I worked on Monday, but I _____ on Sunday.",
																											"didn't work", "worked", "didn't worked", "not worked", "2"},
																											{"It _____ when we went out.",
																												"was raining", "raining", "were raining", "is rained", "2"},
																												{"I _____ that woman before, but I can't remember where.",
																													"have seen", "was seen", "has seen", "was seeing", "2"},
																													{"Jill and Kevin are married. They _____ married since 1999.",
																														"have been", "were", "were been", "have", "2"},
																														{"It's only 8 o'clock , and Kerry _____ to bed.",
																															"has already gone", "already gone", "have gone already", "has already", "2"},
																															{"This house _____ 100 years ago.",
																																"was built", "was building", "has built", "were built", "2"},
																																{"How many languages _____ in Canada?",
																																	"are spoken", "are speaking", "have spoken", "speak", "2"},
																																	{"What _____ this word mean?",
																																		"does", "do", "is", "has", "2"},
																																		{"Lisa's bicycle _____ last week.",
																																			"was stolen", "has stolen", "was stealing", "stole", "2"},
																																			{"Don't drink coffee before you go to bed. You _____ sleep well.",
																																				"won't", "aren't", "doesn't", "not", "2"},
																																				{"We had a party last weekend, but Angela _____ come.",
																																					"couldn't", "can't", "won't", "wasn't", "2"},
																																					{"My dream is ____ a professional soccer player.",
																																						"to be", "been", "being to", "of", "2"},
																																						{"I enjoy _____ movies on weekends.",
																																							"watching", "watch", "to watch", "watched", "2"},
																																							{"I hope _____ you again soon.",
																																								"to see", "see", "seeing", "to seeing", "2"},
																																								{"They are nice _____. I really like them.",
																																									"people", "peoples", "person", "a people", "2"},
																																									{"Do you like these shoes? I bought _____ last week.",
																																										"them", "it", "ones", "the", "2"},
																																										{"We don't have_____ time to use the restroom, because the train is leaving soon.",
																																											"any", "no", "many", "some", "2"},
																																											{"Oranges are _____ than bananas.",
																																												"more expensive", "expensive", "most expensive", "as expensive", "2"},
																																												{"_____ your brother live in New York?",
																																													"Does", "Do", "Has", "Is", "3"},
																																													{"Nancy _____  drive to work.",
																																														"doesn't usually", "usually don't", "does usually not", "not usually", "3"},
																																														{"Last Saturday Anna _____ from Los Angeles to New York.",
																																															"flew", "fly", "flown", "has flown", "3"},
																																															{"_____ did you stay when you went to Vancouver last year?",
																																																"Where", "What", "How", "When", "3"},
																																																{"What _____ when the phone rang?",
																																																	"were you doing", "are you doing", "you doing", "have you done", "3"},
																																																	{"_____ been to France?",
																																																		"Have you ever", "Have ever you", "Were you", "You ever have", "3"},
																																																		{"_____ have you been married?",
																																																			"How long", "When", "How far", "How many", "3"},
																																																			{"When ____ to Brazil?",
																																																				"did you go", "have you went", "were you gone", "did you", "3"},
																																																				{"Paper_____ from wood.",
																																																					"is made", "are made", "makes", "is making", "3"},
																																																					{"My car _____ last month, but it was found by the police yesterday.",
																																																						"was stolen", "is stolen", "has stolen", "stole", "3"},
																																																						{"Yesterday I ______ and hurt my leg.",
																																																							"fell", "fall", "falling", "fallen", "3"},
																																																							{"_____ open the door, please? Thank you.",
																																																								"Could you", "Shall I", "Let's", "Can I", "3"},
																																																								{"Did you sleep only 3 hours last night? You ____ be tired!",
																																																									"must", "can", "need", "shouldn't", "3"},
																																																									{"Ian starts work at 7 o'clock, so he _____ get up at 6:00.",
																																																										"has to", "must be", "has not", "mustn't", "3"},
																																																										{"It's a great movie. You ____ go and see it.",
																																																											"should", "need", "may", "would", "3"},
																																																											{"_____ like to go to the movies tonight?",
																																																												"Would you", "Shall I", "Could you", "May I", "3"},
																																																												{"There _____ some big trees in the park.",
																																																													"are", "is", "was", "be", "3"},
																																																													{"I was scared because _____ was very dark outside.",
																																																														"it", "there", "that", "they", "3"},
																																																														{"I liked the TV drama, but my husband _____.",
																																																															"didn't", "did", "hadn't", "not liked", "3"},
																																																															{"Bill didn't like the TV drama. I didn't like it _____.",
																																																																"either", "too", "neither", "also", "3"},
																																																																{"It takes _____ to get to wok in the morning.",
																																																																	"me 30 minutes", "30 minutes me", "for me 30 minutes", "30 minutes of me", "3"},
																																																																	{"Rachel has been in Australia ____ 7 days.",
																																																																		"for", "since", "by", "on", "4"},
																																																																		{"The vacuum cleaner was broken, but it's OK now. It _____.",
																																																																			"has been repaired", "has been repairing", "has repaired", "is repairing", "4"},
																																																																			{"To apply for this job, you _____ both English and Spanish.",
																																																																				"must know", "may know", "can know", "must", "4"},
																																																																				{"The lady ____ came into the room was wearing a beautiful dress.",
																																																																					"who", "which", "what", "whom", "4"},
																																																																					{"_____ any messages for me yesterday?",
																																																																						"Were there", "Was there", "Have there", "Were they", "4"},
																																																																						{"Kate doesn't live in Seattle, but her parents ____.",
																																																																							"do", "does", "don't", "have", "4"},
																																																																							{"Do you know _____?",
																																																																								"where he is", "where is he", "whether he is", "what is he", "4"},
																																																																								{"I watch TV almost every day. _____ do you watch TV?",
																																																																									"How often", "How far", "How many", "How long", "4"},
																																																																									{"He _____ he was tired.",
																																																																										"said", "told", "spoke", "talked", "4"},
																																																																										{"I _____ get up early tomorrow, so I'm going to bed.",
																																																																											"have to", "having", "had to", "must be", "4"},
																																																																											{"I heard Tom is going to Hawaii on vacation. Who is he going _____?",
																																																																												"with", "to", "on", "for", "4"},
																																																																												{"How long _____ to go cross the Pacific Ocean by ship?",
																																																																													"does it take", "is it", "it does take", "is there", "4"},
																																																																													{"Is he already here? I expected him _____ much later.",
																																																																														"to come", "come", "comes", "came", "4"},
																																																																														{"It's a nice day. Would you like to go _____ in the park?",
																																																																															"for a walk", "on a walk", "a walk", "to a walk", "4"},
																																																																															{"Bob, could you _____?",
																																																																																"do me a favor", "do a favor me", "make me a favor", "have me a favor", "C.", "4"},
																																																																																{"I went to the movies with a _____.",
																																																																																	"friend of mine", "friend of me", "my friend", "friends", "4"},
																																																																																	{"I'm going to buy _____ for my new apartment.",
																																																																																		"some furniture", "some furnitures", "a furniture", "many furniture", "4"},
																																																																																		{"Paris is _____ of France.",
																																																																																			"the capital", "a capital", "capital", "capitals", "4"},
																																																																																			{"That's not a very good picture. This is _____.",
																																																																																				"a better one", "better ones", "better one", "a better", "4"},
																																																																																				{"I tried to call her yesterday, but there was _____.",
																																																																																					"no answer", "any answer", "some answer", "not answering", "4"},
																																																																																					{"I'm so sorry I can't help you. There's _____ I can do.",
																																																																																						"nothing", "no one", "anything", "not something", "4"},
																																																																																						{"Daniel _____ have a guitar, but he sold it when he moved.",
																																																																																							"used to", "would", "used", "had", "5"},
																																																																																							{"Jake isn't feeling well today. He _____ to the doctor.",
																																																																																								"should go", "shall go", "may go", "would go", "5"},
																																																																																								{"Joshua's grandmother lives _____ in Southern Oregon.",
																																																																																									"somewhere", "anywhere", "wherever", "where", "5"},
																																																																																									{"The weather was bad when we went to Puerto Rico. It rained _____ the time.",
																																																																																										"most of", "most", "almost", "the most", "5"},
																																																																																										{"Liz is a _____ swimmer than Beth.",
																																																																																											"better", "good", "best", "more good", "5"},
																																																																																											{"What is the _____ river in the world?",
																																																																																												"second longest", "second longer", "longer", "longest second", "5"},
																																																																																												{"If I ______ you, I wouldn't do it",
																																																																																													"were", "am", "would", "had been", "5"},
																																																																																													{"If it ____ for your help, I couldn't have done it.",
																																																																																														"had not been", "were not", "had been", "had been not", "5"},
																																																																																														{"This is the hospital _____ my aunt works.",
																																																																																															"where", "who", "when", "what", "5"},
																																																																																															{"_____ is responsible for this accident should be punished.",
																																																																																																"Whoever", "Who", "Whose", "Wherever", "5"},
																																																																																																{"I heard someone _____ in the park.",
																																																																																																	"scream", "screams", "to scream", "was screamed", "5"},
																																																																																																	{"The police found a lot of _____ cars in the garage.",
																																																																																																		"stolen", "stealing", "stole", "steal", "5"},
																																																																																																		{"Time is more precious _____.",
																																																																																																			"than anything else", "than all over", "in all the things", "than nothing else", "5"},
																																																																																																			{"He talks as if he ____ everything.",
																																																																																																				"knows", "knew", "has known", "were known", "5"},
																																																																																																				{"What do you think ____?",
																																																																																																					"his job is", "his job", "is it his job", "about his job is", "5"},
																																																																																																					{"Is it _____ for you to attend the meeting for me?",
																																																																																																						"possible", "capable", "able", "can", "5"},
																																																																																																						{"The baseball game last night was very  _____.",
																																																																																																							"exciting", "excited", "excite", "to excite", "5"},
																																																																																																							{"You're late again!  You ____ here by 8 o'clock!",
																																																																																																								"should have come", "must have come", "may have come", "cannot have come", "5"},
																																																																																																								{"They looked very happy.  They _____ the game.",
																																																																																																									"must have won", "should have won", "cannot have won", "need have won", "5"},
																																																																																																									{"I tried _____ her, but I couldn't.",
																																																																																																										"to call", "call", "called", "to be called", "5"},
																																																																																																										{"We are very busy _____ for the party today.",
																																																																																																											"preparing", "prepared", "to prepare", "prepares", "5"},
																																																																																																											{"I know for a fact _____ she is trying to conceal something.",
																																																																																																												"that", "which", "what", "it", "6"},
																																																																																																												{"He talked about the people and the things _____ had fascinated him during his trip.",
																																																																																																													"that", "who", "where", "what", "6"},
																																																																																																													{"This is the hospital _____ my aunt works.",
																																																																																																														"at which", "which", "that is", "wherever", "6"},
																																																																																																														{"The kitty _____ my sister.",
																																																																																																															"was taken care of by", "was taken care of", "took care by", "has taken care of", "6"},
																																																																																																															{"The driver _____ the crash during the race.",
																																																																																																																"was killed in", "was killed by", "has killed", "was killing", "6"},
																																																																																																																{"Tommy was made _____ off the computer game by his father.",
																																																																																																																	"to turn", "turn", "turned", "turning", "6"},
																																																																																																																	{"Poetry is _____.",
																																																																																																																		"hard to translate", "hard translate", "to translate hard", "hard to translating", "6"},
																																																																																																																		{"Not a sound _____.  It was very quiet.",
																																																																																																																			"was to be heard", "was to hear", "was heard to", "heard", "6"},
																																																																																																																			{"My sister studied so hard _____ the license.",
																																																																																																																				"in order to get", "in order get to", "so to get", "so as to getting", "6"},
																																																																																																																				{"I _____ not to eat between meals.  I'm trying to lose weight.",
																																																																																																																					"make it a rule", "make a rule it", "make a rule for", "make for", "6"},
																																																																																																																					{"_____ working every day and raising children, I'm really busy.",
																																																																																																																						"What with", "What is", "Which with", "What is called", "6"},
																																																																																																																						{"I'm sure you'll find _____.  It's written for beginners.",
																																																																																																																							"this textbook easy", "this easy textbook", "easy this textbook", "easily this textbook", "6"},
																																																																																																																							{"To _____ matters further, there was no power for over three hours.",
																																																																																																																								"complicate", "complication", "complicated", "complicity", "6"},
																																																																																																																								{"There simply aren't _____ people here to do the job properly.",
																																																																																																																									"enough", "many", "much", "plenty", "6"},
																																																																																																																									{"You ______ as the successor to the former president.",
																																																																																																																										"have been chosen", "have chosen", "chose", "were choose", "6"},
																																																																																																																										{"You're not serious, _____?",
																																																																																																																											"are you", "am you", "not you", "aren't you", "6"},
																																																																																																																											{"Anyone who ____ before May 1st will receive a 10 percent discount on any purchases.",
																																																																																																																												"joins", "join", "joining", "will be joined", "6"},
																																																																																																																												{"Mr. Johnson succeeded in getting the new contract and the director appointed _____ as a section chief.",
																																																																																																																													"him", "himself", "he", "his", "6"},
																																																																																																																													{"ABC Artworks is an organization _____ mission is to support local art projects in this area.",
																																																																																																																														"whose", "which", "what", "that", "6"},
																																																																																																																														{"He was turned down for the promotion because he is not _____.",
																																																																																																																															"dependable", "dependably", "depending", "dependability", "6"},
																																																																																																																															{"Workers who live outside the area are _____ a commuting stipend every month.",
																																																																																																																																"given", "giving", "gave", "gives", "6"},

	};

	
	@SuppressLint("NewApi")
	public void showNotification() {
		questionText = 	pickQuestion();
		// The Intent below carries no extras, so this static field is the only way, in the code
		// here, that game7 learns which row the notification shows.
		game7.currentIndex = questionIndex;
		// Reads the same row as the text above; for row 0 this gives "is".
		answerText = questions[questionIndex][1];
		
		appName = context.getResources().getString(R.string.app_name);

		// An explicit intent for game7, started from the receiver's context when the notification
		// is tapped.
		Intent intent = new Intent(context, game7.class);
		// With FLAG_ACTIVITY_CLEAR_TOP, if a game7 instance is already in the task, the activities
		// above it are cleared rather than a new copy being stacked on top.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 and an identical intent on every broadcast mean the same PendingIntent
        // identity is reused each time; FLAG_UPDATE_CURRENT keeps it and only replaces its extras,
        // of which this intent has none.
        PendingIntent pIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        // Obtained through the context's system-service lookup, which is another step that needs
        // context to be non-null.
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Title from appName, body from questionText, and the reminder drawable as the small icon,
        // which Android requires before it will show a notification. setContentIntent makes a tap
        // on the notification fire pIntent, and getNotification produces the finished
        // Notification.
        Notification noti = new NotificationCompat.Builder(
        		context)
        .setContentTitle(appName)
        .setContentText(questionText)
        .setSmallIcon(R.drawable.reminder)
        .setContentIntent(pIntent).getNotification();
        // Posting under notificationId swaps out any notification from this app still showing with
        // that id, so the user sees at most one question at a time.
        notificationManager.notify(notificationId, noti);
	}

	/**
	 * Returns the sentence of a randomly chosen row and, as a side effect, stores its position in
	 * the static questionIndex. showNotification relies on that index to read the answer and to
	 * pass the row on to game7.
	 */
	public String pickQuestion () {
		// A new Random is created on each call. nextInt needs a positive bound, so if the table
		// were ever empty the next line would throw IllegalArgumentException.
		Random randomizer = new Random();
		// The bound follows questions.length, so every row of every level can appear.
		questionIndex = randomizer.nextInt(questions.length);
		// Column 0 holds the sentence; the answer columns are read separately by the caller
		// through questionIndex.
		return questions[questionIndex][0];
	}

	
	/**
	 * Android calls this on the app's main thread for each delivered broadcast. The intent's
	 * action and extras are not checked, so any broadcast that reaches this receiver posts a
	 * question.
	 */
	@Override
	public void onReceive(Context context, Intent intent) {
		// Debug log line written once for each received broadcast.
		Log.d("TAG", ">>>>onReceive ");	
		// Must run before showNotification, which reads this static field to load resources, look
		// up the notification service and build the intent and notification.
		MyReceiver.context = context;
		// Picks a new question and posts it, replacing the previous notification.
		showNotification();
	}

}
