package com.example.examda.server;
final class StudyRoutes { static void add(ApiServer s) {} }
