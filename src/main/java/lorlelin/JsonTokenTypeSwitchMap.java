package lorlelin;
