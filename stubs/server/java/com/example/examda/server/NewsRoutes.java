package com.example.examda.server;
final class NewsRoutes { static void add(ApiServer s) {} }
